/*
 * Callbacks BindPresenter uses to give the bind screen the WeChat profile, the bound user, and the
 * text to show after a code request.
 */
package com.ixderel.djs.dsr.ui.account;

import com.ixderel.djs.dsr.model.account.UserModel;
import com.dalveria.mvp.common.MvpView;

public interface BindView extends MvpView {

  void wechatInfoResult(WechatResultInfoBean resultInfo) throws Exception;
  void bindForResult( UserModel userModel) throws Exception;
  void onCodeResult(String result) throws Exception;

}
