/*
 * Payment dialog anchored to the bottom of the screen, where the user picks one of two payment
 * methods, may tick a points checkbox, and confirms. newInstance stores title, content and score
 * as arguments, and onCreate reads them back. onCreateDialog inflates dialog_pay, fills and wires
 * the views, then sets the window to full width at the bottom. Pressing pay hands the checkbox
 * state and pay type to the optional listener and dismisses the dialog. showDialog reuses a
 * fragment already registered under TAG.
 */
package com.ixderel.djs.dsr.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;

public class DialogPay extends DialogFragment implements View.OnClickListener {
    private View fragmentRoot;
    /**
     * Set in onCreateDialog.
     */
    protected Dialog dialog;

    /**
     * 支付方式
     */
    private RadioGroup mRadioGroup;
    private CheckBox mCbIntegral;
    /**
     * 价格
     */
    private TextView mTvPrice;
    /**
     * 标题
     */
    private TextView mTvTitle;
    private Button mBtnPay;
    /**
     * 标题
     */
    private String mTitle;
    /**
     * 内容
     */
    private String mContent;
    /**
     * 积分
     */
    private String mScroe;
    /**
     * 积分是否被选择
     */
    private boolean mIsChecked = false;
    /**
     * 支付方式 1支付宝 2微信
     */
    private String mPayType = "1";
    private static final String TAG = "DialogShare";
    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String SCORE = "score";

    public DialogPay() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.mTitle = args.getString(TITLE);
            this.mContent = args.getString(CONTENT);
            this.mScroe = args.getString(SCORE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call caches the view from super. Later calls take the cached root out of its
        // old parent so the same view can be returned and attached again.
        if (this.fragmentRoot != null) {
            ViewGroup parent = (ViewGroup) this.fragmentRoot.getParent();
            if (parent != null)
                parent.removeAllViews();
        } else
            fragmentRoot = super.onCreateView(inflater, container, savedInstanceState);
        return fragmentRoot;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BottomDialog);
        View root = View.inflate(getContext(), R.layout.dialog_pay, null);
        initView(root);
        builder.setView(root);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true); //外部是否可点击
        Window window = dialog.getWindow();

        //这句很重点--Dialog居底部的对话框--居底wlp.gravity属性
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        return dialog;
    }

    private void initView(View root) {
        mTvPrice = root.findViewById(R.id.tv_price);
        mTvTitle = root.findViewById(R.id.tv_title);
        mRadioGroup = root.findViewById(R.id.rg_group);
        // Alipay is checked before the listener is registered, so the listener does not fire, and
        // the default mPayType "1" must match this choice.
        mRadioGroup.check(R.id.rb_alipay);
        mCbIntegral = root.findViewById(R.id.cb_integral);
        mBtnPay = root.findViewById(R.id.btn_commit_pay);

        // A null or empty score hides the checkbox, so mIsChecked stays false and onPay receives
        // useScore false.
        if (mScroe != null && mScroe.length() > 0) {
            mCbIntegral.setText(mScroe);
        } else {
            mCbIntegral.setVisibility(View.GONE);
        }

        mTvPrice.setText(mTitle);
        mTvTitle.setText(mContent);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known ids change mPayType; any other id leaves the last value.
                switch (checkedId) {
                    case R.id.rb_alipay:
                        mPayType = "1";
                        break;
                    case R.id.rb_wechatpay:
                        mPayType = "2";

                        break;
                }
            }
        });

        mCbIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsChecked = isChecked;
            }
        });

        mBtnPay.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // On each start the window is reset to full width and content height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * @param title   标题
     * @param content 内容
     * @param score   积分
     */
    public static DialogPay newInstance(String title, String content, String score) {
        Bundle args = new Bundle();
        DialogPay fragment = new DialogPay();
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        args.putString(SCORE, score);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * @param context 上下文
     * @param title   标题
     * @param content 介绍
     * @param score   积分
     */
    public static DialogPay showDialog(AppCompatActivity context, String title, String content,String score) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        // When a fragment with this tag exists, it is reused and the new title, content and score
        // are ignored.
        DialogPay dialogFragment = (DialogPay) fragmentManager.findFragmentByTag(TAG);
        if (dialogFragment == null) {
            dialogFragment = DialogPay.newInstance(title, content, score);
        }
        // The fragment is added only while the activity is not finishing and the fragment is not
        // already added. commitAllowingStateLoss lets the add go through even after the activity
        // state has been saved.
        if (!context.isFinishing() && dialogFragment != null && !dialogFragment.isAdded()) {
            fragmentManager.beginTransaction().add(dialogFragment, TAG).commitAllowingStateLoss();
        }
        return dialogFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; the dialog dismisses whether or not one is set.
        if (mOnClickPayListener != null) {
            mOnClickPayListener.onPay(mIsChecked, mPayType);
        }
        dismiss();
    }

    public interface onClickPayListener {
        void onPay(boolean useScore, String paytype);
    }

    private onClickPayListener mOnClickPayListener;

    /**
     * Returns this so it can be chained onto newInstance or showDialog.
     */
    public DialogPay setOnClickPayListener(onClickPayListener onClickPayListener) {
        mOnClickPayListener = onClickPayListener;
        return this;
    }

}
