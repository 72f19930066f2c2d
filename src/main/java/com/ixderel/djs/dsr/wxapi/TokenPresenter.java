/*
 * Runs the three network steps of a WeChat login for TokenView: exchanging an auth code for a
 * token, looking up the app account by openid, and fetching the WeChat profile. Each step puts its
 * query parameters into the map from getMaps(), sends an asynchronous request and hands the parsed
 * reply to the view. The view then decides whether to start the next step. Any exception while
 * handing over a reply, including one from a null body, is caught, and a view that is still
 * attached gets a toast-style showError.
 */
package com.ixderel.djs.dsr.wxapi;

import com.orhanobut.logger.Logger;
import com.ixderel.djs.dsr.api.AccountApi;
import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.account.BindApi;
import com.ixderel.djs.dsr.ui.account.WechatResultInfoBean;
import com.ixderel.djs.dsr.util.Constance;
import com.dalveria.mvp.common.MvpView;

import retrofit2.Call;
import retrofit2.Response;

public class TokenPresenter extends AbBaseMvpPresenter<TokenView> {

    /**
     * 获取Token
     */
    public void getToken(String code) {
        // Query parameters for the authorization-code grant, which trades the one-time code from
        // WeChat for an access token and an openid.
        getMaps().put("appid", Constance.APP_ID);
        getMaps().put("secret", "YOUR_WECHAT_APP_SECRET");
        getMaps().put("code", code);
        getMaps().put("grant_type", "authorization_code");
        // The full address is passed through @Url, so Retrofit uses it in place of whatever base
        // URL buildApi configured.
        buildApi(TokenApi.class).getToken(TokenApi.HOST + "sns/oauth2/access_token", getMaps()).enqueue(new AbCallback<TokenBean>(getView(), getMaps()) {
            @Override
            public void onResponse(Call<TokenBean> call, Response<TokenBean> response) {
                super.onResponse(call, response);
                try {
                    TokenPresenter.this.getView().tokenResult(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                    // The login cannot go on without this reply; the view is told and closes.
                    if (isViewAttached()) TokenPresenter.this.getView().showError(MvpView.ERROR_MSG_TOAST, e, "操作失败");
                }
            }
        });
    }

    /**
     * 登录或绑定
     */
    public void login(String oppenid) {
        getMaps().put("user_openid", oppenid);
        buildApi(AccountApi.class).wechatLogin(getMaps()).enqueue(new AbCallback<DataBeanResultForObject<UserModel>>(getView(), getMaps()) {
            @Override
            public void onResponse(Call<DataBeanResultForObject<UserModel>> call, Response<DataBeanResultForObject<UserModel>> response) {
                super.onResponse(call, response);
                try {
                    // A null body makes getData throw, and that exception lands in the catch below
                    // like any failure in the view.
                    TokenPresenter.this.getView().loginResult(response.body().getData());
                } catch (Exception e) {
                    Logger.e("error");
                    e.printStackTrace();
                    // The login cannot go on without this reply; the view is told and closes.
                    if (isViewAttached()) TokenPresenter.this.getView().showError(MvpView.ERROR_MSG_TOAST, e, "操作失败");
                }
            }
        });
    }

    /**
     * 获取微信信息
     */
    public void getWechatInfo(String token, String oppenId) {
        getMaps().put("access_token", token);
        getMaps().put("openid", oppenId);
        // Reuses TokenApi.HOST so that the profile request goes to the same host as the token
        // exchange.
        buildApi(BindApi.class).getWechatInfo(TokenApi.HOST + "sns/userinfo", getMaps()).enqueue(new AbCallback<WechatResultInfoBean>(getView(), getMaps()) {
            @Override
            public void onResponse(Call<WechatResultInfoBean> call, Response<WechatResultInfoBean> response) {
                super.onResponse(call, response);
                try {
                    TokenPresenter.this.getView().wechatInfoResult(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                    // The login cannot go on without this reply; the view is told and closes.
                    if (isViewAttached()) TokenPresenter.this.getView().showError(MvpView.ERROR_MSG_TOAST, e, "操作失败");
                }
            }
        });
    }
}
