/*
 * Presenter bound to IMeView, with nothing beyond APPresenter.
 */
package com.ixderel.djs.dsr.mvp.presenter.home;

import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.home.IMeView;

public class MePresenter extends APPresenter<IMeView> {
}
