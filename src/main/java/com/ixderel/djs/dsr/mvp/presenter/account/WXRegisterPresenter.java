/*
 * Presenter bound to IWXRegisterView, with nothing beyond APPresenter.
 */
package com.ixderel.djs.dsr.mvp.presenter.account;

import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.account.IWXRegisterView;

public class WXRegisterPresenter extends APPresenter<IWXRegisterView> {
}
