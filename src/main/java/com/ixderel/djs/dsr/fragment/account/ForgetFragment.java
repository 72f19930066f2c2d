/*
 * onInitView binds the three inputs and both buttons; onInitData fills in the phone taken from the
 * arguments. onClick checks the inputs and calls either sendCode or onModifyPassword on the
 * presenter. The presenter answers through the two result methods, and a successful change pops
 * this screen.
 */
package com.ixderel.djs.dsr.fragment.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.like.longshaolib.base.BaseToolbarFragment;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.mvp.presenter.account.ForgetPresenter;
import com.ixderel.djs.dsr.mvp.view.account.IForgetView;
import com.ixderel.djs.dsr.util.CheckUtils;

/**
 * Forgot / change password screen: phone (prefilled when given), SMS code and a new password.
 */
public class ForgetFragment extends BaseToolbarFragment<ForgetPresenter> implements IForgetView, View.OnClickListener {
    /**
     * Argument key under which newIntance stores the phone.
     */
    private static final String USER_PHONE = "user_phone";
    private EditText forget_phone_et, forget_code_et, forget_password_et;

    /**
     * phone may be null or empty; it is stored as given, and onInitData skips only null.
     */
    public static ForgetFragment newIntance(String phone) {
        Bundle args = new Bundle();
        args.putString(USER_PHONE, phone);
        ForgetFragment fragment = new ForgetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        onBack();
        setToolbarTitle("修改密码");
        forget_phone_et = findViewById(R.id.forget_phone_et);
        forget_code_et = findViewById(R.id.forget_code_et);
        forget_password_et = findViewById(R.id.forget_password_et);
        findViewById(R.id.forget_send_code_btn).setOnClickListener(this);
        findViewById(R.id.forget_commit_btn).setOnClickListener(this);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        // LoginFragment passes its trimmed phone text, so an empty field here gives an empty
        // prefill rather than none.
        if (getArguments() != null && getArguments().getString(USER_PHONE) != null) {
            forget_phone_et.setText(getArguments().getString(USER_PHONE));
        }
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_forget_layout;
    }

    @Override
    public void onClick(View v) {
        // The phone is required by both buttons. Sending a code needs only the phone; the commit
        // button also needs the code and the new password.
        String phone = forget_phone_et.getText().toString().trim();
        // Any RuntimeException from the checks or from the presenter calls stops the click, and
        // its message is shown as a toast.
        try {
            CheckUtils.checkStringIsNull(phone, "请输入手机号码");
            if (v.getId() == R.id.forget_send_code_btn) {
                mPresenter.sendCode(phone);
                return;
            }
            String code = forget_code_et.getText().toString().trim();
            // The password is not trimmed, unlike the phone and the code, so leading and trailing
            // spaces are sent.
            String pwd = forget_password_et.getText().toString();
            CheckUtils.checkStringIsNull(code, "请输入验证码");
            CheckUtils.checkStringIsNull(pwd, "请输入新密码");
            // Argument order is phone, password, code, which is not the field order on screen.
            mPresenter.onModifyPassword(phone, pwd, code);
        } catch (RuntimeException e) {
            showToast(e.getMessage());
        }
    }

    @Override
    public void onModityPasswordResult(boolean success) {
        // A false result does nothing here.
        if (success) {
            showToast("密码修改成功");
            pop();
        }
    }

    @Override
    public void onShowSendCodeResult(boolean success) {
        if (success) {
            showToast("短信发送成功");
        }
    }
}
