/*
 * Delivers the UserModel from a login attempt to whichever class implements it.
 */
package com.ixderel.djs.dsr.mvp.view.account;

import com.ixderel.djs.dsr.model.account.UserModel;

public interface ILoginView {
    void onLoginResult(UserModel userModel);
}
