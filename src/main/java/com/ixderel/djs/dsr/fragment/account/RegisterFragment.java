/*
 * onInitView binds the three inputs and two buttons, and onClick either asks RegisterPresenter for
 * an SMS code or submits the whole form. onRegisterResult then does what a login does: it
 * registers the push alias, saves the account data, password, phone and login flag, and replaces
 * the host activity with HomeActivity.
 */
package com.ixderel.djs.dsr.fragment.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.like.longshaolib.base.BaseToolbarFragment;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.mvp.presenter.account.RegisterPresenter;
import com.ixderel.djs.dsr.mvp.view.account.IRegisterView;
import com.ixderel.djs.dsr.push.TagAliasOperatorHelper;
import com.ixderel.djs.dsr.util.AppPreference;
import com.ixderel.djs.dsr.util.CheckUtils;

/**
 * Register screen, opened from the login screen: phone, SMS code and password; a new account is
 * stored and the user enters home as after a login.
 */
public class RegisterFragment extends BaseToolbarFragment<RegisterPresenter> implements IRegisterView, View.OnClickListener {
    private EditText register_phone_et, register_code_et, register_password_et;
    /**
     * Filled only after every check passes, so onRegisterResult saves the values that were sent
     * and not later edits.
     */
    private String mPhone;
    private String mPwd;

    /**
     * Takes no arguments, so nothing is prefilled.
     */
    public static RegisterFragment newIntance() {
        return new RegisterFragment();
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        onBack();
        setToolbarTitle("注册");
        register_phone_et = findViewById(R.id.register_phone_et);
        register_code_et = findViewById(R.id.register_code_et);
        register_password_et = findViewById(R.id.register_password_et);
        findViewById(R.id.register_send_code_btn).setOnClickListener(this);
        findViewById(R.id.register_btn).setOnClickListener(this);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_register_layout;
    }

    @Override
    public void onClick(View v) {
        // Every click needs a phone. The send-code button stops after sendCode; the register
        // button also needs the code and the password.
        String phone = register_phone_et.getText().toString().trim();
        // Any RuntimeException from the checks or the presenter calls stops the click, and its
        // message is shown as a toast.
        try {
            CheckUtils.checkStringIsNull(phone, "请输入手机号码");
            if (v.getId() == R.id.register_send_code_btn) {
                mPresenter.sendCode(phone);
                return;
            }
            String code = register_code_et.getText().toString().trim();
            // As in the other account screens, the password is not trimmed.
            String pwd = register_password_et.getText().toString();
            CheckUtils.checkStringIsNull(code, "请输入验证码");
            CheckUtils.checkStringIsNull(pwd, "请输入密码");
            mPhone = phone;
            mPwd = pwd;
            // Argument order is phone, password, code.
            mPresenter.onRegister(phone, pwd, code);
        } catch (RuntimeException e) {
            showToast(e.getMessage());
        }
    }

    @Override
    public void onShowSendCodeResult(boolean success) {
        // A false result does nothing here.
        if (success) {
            showToast("短信发送成功");
        }
    }

    @Override
    public void onRegisterResult(UserModel userModel) {
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = 2;
        // Same push alias as after a login: the user id as text.
        bean.alias = String.valueOf(userModel.getUser_id());
        bean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(_mActivity, TagAliasOperatorHelper.sequence, bean);

        // Saving the account data makes LoginFragment.onInitData go straight home on the next
        // start.
        AppPreference.getIntance().setAccountData(userModel);
        AppPreference.getIntance().setAccountPassword(mPwd);
        AppPreference.getIntance().setAccountName(mPhone);
        AppPreference.getIntance().setAccountLonginState(true);
        startActivity(new Intent(_mActivity, HomeActivity.class));
        // Finishing the host closes the login screen under this one too, so Back from home leaves
        // the app rather than returning to registration.
        _mActivity.finish();
    }
}
