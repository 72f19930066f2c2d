/*
 * Shows (message 1) and dismisses (message 2) the progress dialog of a request on the main
 * thread. Cancelling the dialog tells the RequestCancelListener.
 */
package com.like.longshaolib.net.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.like.longshaolib.net.inter.RequestCancelListener;
import com.like.longshaolib.net.widget.HttpResultDialog;

/**
 * Bound to the main looper, so the dialog is only touched on the UI thread even when messages are
 * sent from another thread.
 */
public class RequestDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private final Context context;
    private final RequestCancelListener listener;
    /**
     * Non-null only between a show and the next dismiss.
     */
    private HttpResultDialog dialog;

    public RequestDialogHandler(Context context, RequestCancelListener listener) {
        super(Looper.getMainLooper());
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                // Repeated show messages reuse one dialog, and the cancel listener is set only
                // once.
                if (dialog == null) {
                    dialog = new HttpResultDialog(context);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface d) {
                            // With no listener, cancelling only closes the dialog.
                            if (listener != null) {
                                listener.onCancleRequest();
                            }
                        }
                    });
                }
                // Guards against showing the same dialog twice.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case DISMISS_PROGRESS_DIALOG:
                if (dialog != null) {
                    dialog.dismiss();
                    // Cleared so the next show builds a new dialog.
                    dialog = null;
                }
                break;
            // Any other message code is ignored.
            default:
                break;
        }
    }
}
