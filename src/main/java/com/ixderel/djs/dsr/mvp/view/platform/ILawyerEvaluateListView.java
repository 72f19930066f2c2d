package com.ixderel.djs.dsr.mvp.view.platform;

import com.ixderel.djs.dsr.model.platform.LawyerEvaluateShortModel;

import java.util.List;

public interface ILawyerEvaluateListView {
    /**
     * Paged evaluation list; isLastPage stops further load-more requests for this lawyer.
     */
    void onGetLawyerEvaluateListResult(List<LawyerEvaluateShortModel> result, boolean isLastPage);

    void onStopRefreshOrLoadmore();
}
