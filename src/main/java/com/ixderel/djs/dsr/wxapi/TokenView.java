/*
 * Callbacks for the three login replies: token, account lookup and WeChat profile. Each may throw;
 * TokenPresenter catches the exception and reports it through showError.
 */
package com.ixderel.djs.dsr.wxapi;

import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.ui.account.WechatResultInfoBean;
import com.dalveria.mvp.common.MvpView;

public interface TokenView extends MvpView {

    void tokenResult(TokenBean result) throws Exception;

    void loginResult(UserModel result) throws Exception;

    void wechatInfoResult(WechatResultInfoBean resultInfo) throws Exception;

}
