package com.ixderel.djs.dsr.mvp.presenter.me;

import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.me.IDownloadView;

/**
 * Adds nothing; its view is the downloads screen.
 */
public class DownloadPresenter extends APPresenter<IDownloadView> {
}
