/*
 * Receives the results that WeChat sends back to the app and finishes the login they start.
 * handleIntent, called on create and on each new intent, dispatches to onReq or onResp. A
 * successful login reply passes its code to TokenPresenter, and the view callbacks then chain the
 * token, the account lookup and the profile fetch. An account without a user id posts the token on
 * EventBus and closes the screen; a bound account is saved with its avatar, the user is marked
 * logged in, and HomeActivity opens. Any failure in the chain reaches showError, which closes the
 * screen.
 */
package com.ixderel.djs.dsr.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.base.BaseViewStateActivity;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.ui.account.WechatResultInfoBean;
import com.ixderel.djs.dsr.util.AppPreference;
import com.ixderel.djs.dsr.util.Constance;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseViewStateActivity<TokenView, TokenPresenter> implements IWXAPIEventHandler, TokenView {
    //IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    /**
     * Matched against getType() in onResp to choose the share or login branch.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    private TokenBean mTokenBean;
    private UserModel mUserModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touming);
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, Constance.APP_ID);
        try {
            // Dispatches the launching intent to onReq or onResp; a failure is printed and the
            // screen stays open.
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public TokenPresenter createPresenter() {
        return new TokenPresenter();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current before the new result is dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case RETURN_MSG_TYPE_LOGIN:
                //微信发送的请求将回调到onReq方法
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Computed once from errCode and shown as the toast in every branch.
        String result = resp.errCode == BaseResp.ErrCode.ERR_OK ? "操作成功" : "操作失败";
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_SHARE:
                        finish();
                        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                        break;
                    case RETURN_MSG_TYPE_LOGIN:
                        // A login reply carries the one-time code; the screen stays open until the
                        // chain ends in loginResult, wechatInfoResult or showError.
                        mPresenter.getToken(((SendAuth.Resp) resp).code);
                        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                        break;
                }
                break;
            default:
                // Any code other than ERR_OK only shows the failure toast.
                Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * A failed login step shows its message and closes this transparent screen, so the user is
     * back where the login started.
     */
    @Override
    public void showError(int error, Throwable e, String message) {
        super.showError(error, e, message);
        finish();
    }

    @Override
    public void tokenResult(TokenBean result) throws Exception {
        // Kept because loginResult needs its openid and access token and may post it.
        mTokenBean = result;
        mPresenter.login(result.getOpenid());
    }

    @Override
    public void loginResult(UserModel result) throws Exception {
        // A null user id means there is no bound account: the token is posted for a subscriber to
        // continue with, and the screen closes.
        if (result.getUser_id() == null) {//未绑定
            EventBus.getDefault().post(mTokenBean);
            finish();
        } else {
            mUserModel = result;
            mPresenter.getWechatInfo(mTokenBean.getAccess_token(), mTokenBean.getOpenid());
        }
    }

    @Override
    public void wechatInfoResult(WechatResultInfoBean resultInfo) throws Exception {
        // The profile's avatar URL is copied into the account before the account is saved and the
        // logged-in flag is set.
        mUserModel.setUser_icon(resultInfo.getHeadimgurl());
        AppPreference.getIntance().setAccountData(mUserModel);
        AppPreference.getIntance().setAccountLonginState(true);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
