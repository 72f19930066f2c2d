package com.ixderel.djs.dsr.mvp.view.homemain;

import com.ixderel.djs.dsr.model.homemian.InterlocutionShortModel;

import java.util.List;

public interface InterlocutionChildView {
    /**
     * Paged question list; isRefresh means the page replaces the list, otherwise it is appended.
     */
    void getInterlocutionList(List<InterlocutionShortModel> result,boolean isRefresh);
    void onStopRefreshOrLoadmore();
}
