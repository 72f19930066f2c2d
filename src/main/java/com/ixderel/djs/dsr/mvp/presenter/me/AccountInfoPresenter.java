/*
 * Binds the account info view to APPresenter and adds no requests of its own.
 */
package com.ixderel.djs.dsr.mvp.presenter.me;

import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.me.IAccountInfoView;

public class AccountInfoPresenter extends APPresenter<IAccountInfoView> {
}
