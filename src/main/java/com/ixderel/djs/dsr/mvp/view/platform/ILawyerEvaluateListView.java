package com.ixderel.djs.dsr.mvp.view.platform;

import com.ixderel.djs.dsr.model.platform.LawyerEvaluateShortModel;

import java.util.List;

public interface ILawyerEvaluateListView {
    /**
     * Paged evaluation list; isRefresh means the page replaces the list, otherwise it is appended.
     */
    void onGetLawyerEvaluateListResult(List<LawyerEvaluateShortModel> result, boolean isRefresh);

    void onStopRefreshOrLoadmore();
}
