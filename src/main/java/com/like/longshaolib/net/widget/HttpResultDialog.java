/*
 * The progress dialog shown while a request runs: a spinner with a short text, cancellable with
 * the back key.
 */
package com.like.longshaolib.net.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.ixderel.djs.dsr.R;

public class HttpResultDialog extends Dialog {

    public HttpResultDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_http_result_dialog);
    }
}
