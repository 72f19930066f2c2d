/*
 * A message with up to two buttons:
 * new AlertDialog(context).builder().setMsg(..).setNegativeButton(..).setPositiveButton(..).show().
 * Either button closes the dialog, then runs its listener when one was given.
 */
package com.like.longshaolib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;

/**
 * Builder-style wrapper: builder() inflates the layout and creates the dialog, and it must come
 * before the setters and show().
 */
public class AlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView msgView;
    /**
     * Each button keeps the layout's own visibility until its setter runs, because only bind makes
     * a button visible.
     */
    private TextView negativeButton;
    private TextView positiveButton;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.base_alert_dialog, null);
        msgView = view.findViewById(R.id.alert_dialog_msg);
        negativeButton = view.findViewById(R.id.alert_dialog_negative);
        positiveButton = view.findViewById(R.id.alert_dialog_positive);
        dialog = new Dialog(context);
        // Must come before setContentView, since the platform refuses window features requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        msgView.setText(msg);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        bind(negativeButton, text, listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        bind(positiveButton, text, listener);
        return this;
    }

    /**
     * Shared by both setters. It sets the text, shows the button and replaces any earlier click
     * handler, so calling a setter twice keeps only the last listener.
     */
    private void bind(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the caller's listener, which receives the button view;
                // with a null listener the button only closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
