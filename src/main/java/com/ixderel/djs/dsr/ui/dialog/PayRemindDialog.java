/*
 * Dialog that shows an HTML-styled reminder that the trial listening has ended and payment is
 * needed to keep listening, with one pay button that forwards to a ClickPay callback set through
 * setClickPay.
 */
package com.ixderel.djs.dsr.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;

public class PayRemindDialog extends DialogFragment {

    private ClickPay mClickPay;

    public void setClickPay(ClickPay clickPay) {
        mClickPay = clickPay;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_pay_remind, null);
        TextView mTvRemindContent = root.findViewById(R.id.tv_remind_content);
        String content = "温馨提示： <font color=\"#09aae1\">试听结束，需支付</font>继续收听！";
        // Html.fromHtml turns the font tag into a colored span, so only the middle phrase shows in
        // that color.
        mTvRemindContent.setText(Html.fromHtml(content));

        Button mBtnPay = root.findViewById(R.id.btn_send_pay);
        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the button does nothing, not even dismiss. With one set,
                // the dialog is dismissed before the callback runs.
                if (mClickPay != null) {
                    dismiss();
                    mClickPay.onClickPay();
                }
            }
        });
        return root;
    }

    public interface ClickPay {
        void onClickPay();
    }
}
