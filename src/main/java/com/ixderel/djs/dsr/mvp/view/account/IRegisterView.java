/*
 * Reports whether a code was sent, and hands back the UserModel from registration.
 */
package com.ixderel.djs.dsr.mvp.view.account;

import com.ixderel.djs.dsr.model.account.UserModel;

public interface IRegisterView {
    void onShowSendCodeResult(boolean success);

    void onRegisterResult(UserModel userModel);
}
