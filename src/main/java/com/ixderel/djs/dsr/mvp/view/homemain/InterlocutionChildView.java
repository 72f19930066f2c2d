package com.ixderel.djs.dsr.mvp.view.homemain;

import com.ixderel.djs.dsr.model.homemian.InterlocutionShortModel;

import java.util.List;

public interface InterlocutionChildView {
    /**
     * Paged question list; isLastPage tells the view to stop offering more.
     */
    void getInterlocutionList(List<InterlocutionShortModel> result,boolean isLastPage);
    void onStopRefreshOrLoadmore();
}
