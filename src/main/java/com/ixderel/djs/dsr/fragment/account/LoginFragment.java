/*
 * onCreate registers the fragment on the default EventBus and onDestroy unregisters it, so WeChat
 * events reach it for its whole life, including while it is covered. onInitData either leaves at
 * once for HomeActivity or fills in the last phone. A form login goes through LoginPresenter to
 * onLoginResult; the WeChat button hands an auth request to the WeChat app. Both successful paths
 * save the account in AppPreference, and an unbound WeChat user is sent to BindPhoneFragment.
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
import com.ixderel.djs.dsr.inter.ILoginState;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.mvp.presenter.account.LoginPresenter;
import com.ixderel.djs.dsr.mvp.view.account.ILoginView;
import com.ixderel.djs.dsr.push.TagAliasOperatorHelper;
import com.ixderel.djs.dsr.ui.account.BindPhoneFragment;
import com.ixderel.djs.dsr.util.AppPreference;
import com.ixderel.djs.dsr.util.CheckUtils;
import com.ixderel.djs.dsr.util.Constance;
import com.ixderel.djs.dsr.wxapi.TokenBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Login screen, the root of AccountActivty: phone and password, links to register and to the
 * forgotten password, and the WeChat login. With an account already stored it goes straight home.
 */
public class LoginFragment extends BaseToolbarFragment<LoginPresenter> implements ILoginView, ILoginState, View.OnClickListener {
    private EditText login_phone_et;
    private EditText login_password_et;
    /**
     * Copies of the submitted phone and password, taken at submit time, so onLoginResult saves
     * exactly what was sent even if the fields changed while waiting.
     */
    private String mPhone;
    private String mPwd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WXEntryActivity posts the TokenBean of a WeChat user with no phone bound yet.
        EventBus.getDefault().register(this);
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_login_layout;
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        setToolbarTitle("登录");
        login_phone_et = findViewById(R.id.login_phone_et);
        login_password_et = findViewById(R.id.login_password_et);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.login_register_tv).setOnClickListener(this);
        findViewById(R.id.login_forget_tv).setOnClickListener(this);
        findViewById(R.id.login_wechat_btn).setOnClickListener(this);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        // Only the presence of saved account data decides this; the stored login-state flag is not
        // read.
        if (AppPreference.getIntance().getAccountData() != null) {
            enterHomePage();
        } else {
            enterLoginPage();
        }
    }

    @Override
    public void enterHomePage() {
        // The host activity finishes after starting HomeActivity, so Back from home does not
        // return to login.
        startActivity(new Intent(_mActivity, HomeActivity.class));
        _mActivity.finish();
    }

    @Override
    public void enterLoginPage() {
        login_phone_et.setText(AppPreference.getIntance().getAccountName());
    }

    @Override
    public void onClick(View v) {
        // Read once for every button. The forget link passes it on even when empty, so the next
        // screen starts with the same text.
        String phone = login_phone_et.getText().toString().trim();
        switch (v.getId()) {
            case R.id.login_btn:
                String pwd = login_password_et.getText().toString();
                try {
                    CheckUtils.checkStringIsNull(phone, "请输入手机号码");
                    CheckUtils.checkStringIsNull(pwd, "请输入密码");
                } catch (RuntimeException e) {
                    showToast(e.getMessage());
                    return;
                }
                mPhone = phone;
                mPwd = pwd;
                // The presenter takes the password first and the phone second.
                mPresenter.onLogin(pwd, phone);
                break;
            case R.id.login_register_tv:
                start(RegisterFragment.newIntance());
                break;
            case R.id.login_forget_tv:
                start(ForgetFragment.newIntance(phone));
                break;
            case R.id.login_wechat_btn:
                // The WeChat app id was registered in App.onCreate. WeChat returns the state value
                // unchanged with its reply to WXEntryActivity.
                IWXAPI api = WXAPIFactory.createWXAPI(_mActivity, Constance.APP_ID);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "login";
                api.sendReq(req);
                break;
        }
    }

    @Override
    public void onLoginResult(UserModel userModel) {
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = 2;
        // The push alias is the user id as text; for example, user id 42 gives "42".
        bean.alias = String.valueOf(userModel.getUser_id());
        bean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(_mActivity, TagAliasOperatorHelper.sequence, bean);

        // Saved before going home. On the next start, onInitData finds this account data and skips
        // the login screen.
        AppPreference.getIntance().setAccountData(userModel);
        AppPreference.getIntance().setAccountPassword(mPwd);
        AppPreference.getIntance().setAccountName(mPhone);
        AppPreference.getIntance().setAccountLonginState(true);
        enterHomePage();
    }

    /** A WeChat user with no phone yet binds one first. */
    @Subscribe
    public void onWechatUnbound(TokenBean token) {
        // Pushes the bind-phone screen on top of login in the same activity.
        start(BindPhoneFragment.newInstance(token));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate; without it the bus would keep a reference to
        // this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
