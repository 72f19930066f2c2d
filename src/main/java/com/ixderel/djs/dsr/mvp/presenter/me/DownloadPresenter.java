package com.ixderel.djs.dsr.mvp.presenter.me;

import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.me.IAccountInfoView;

/**
 * Adds nothing and reuses IAccountInfoView as its view type.
 */
public class DownloadPresenter extends APPresenter<IAccountInfoView> {
}
