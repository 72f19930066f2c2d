/*
 * Observer of one request: shows the progress dialog while the request runs (unless
 * isShowDilog(false)), hands the result or the error to the bound listener and dismisses the
 * dialog. Cancelling the dialog disposes the request.
 */
package com.like.longshaolib.net.helper;

import android.content.Context;

import com.like.longshaolib.net.inter.RequestCancelListener;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RequestSubscriber<T> implements Observer<T>, RequestCancelListener {

    private final Context context;
    /**
     * Set through bindCallbace; while it is null, results and errors are dropped.
     */
    private SubscriberOnNextListener<T> listener;
    /**
     * Read in onSubscribe, so isShowDilog must be called before subscribing.
     */
    private boolean showDialog = true;
    private RequestDialogHandler dialogHandler;
    private Disposable disposable;

    public RequestSubscriber(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <E> RequestSubscriber<E> bindCallbace(SubscriberOnNextListener<E> listener) {
        // The same object is returned with a new type argument; generics are erased at runtime, so
        // nothing is checked here.
        RequestSubscriber<E> self = (RequestSubscriber<E>) this;
        self.listener = listener;
        return self;
    }

    public RequestSubscriber<T> isShowDilog(boolean show) {
        this.showDialog = show;
        return this;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so onCancleRequest can stop the request.
        disposable = d;
        if (showDialog) {
            // A new handler per request, with this subscriber as the cancel listener; it posts to
            // the main thread, so onSubscribe may run on any thread.
            dialogHandler = new RequestDialogHandler(context, this);
            dialogHandler.obtainMessage(RequestDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            // The dialog stays up after onNext and closes only in onError or onComplete.
            listener.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed before the listener runs, so the dialog is gone by the time the error is
        // shown.
        dismissDialog();
        if (listener != null) {
            listener.onError(e);
        }
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    @Override
    public void onCancleRequest() {
        // The dialog has already closed itself on cancel; after dispose the request sends no more
        // events to this observer.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void dismissDialog() {
        if (dialogHandler != null) {
            dialogHandler.obtainMessage(RequestDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Cleared so a second terminal call sends no second dismiss.
            dialogHandler = null;
        }
    }
}
