package com.ixderel.djs.dsr.mvp.view.platform;

import com.ixderel.djs.dsr.model.common.RegionModel;
import com.ixderel.djs.dsr.model.platform.LawyerDorpCaseModel;
import com.ixderel.djs.dsr.model.platform.LawyerShortModel;

import java.util.List;

public interface ILawyerListView {

    /**
     * Case types arrive with an error message parameter, so both outcomes share one callback.
     */
    void onGetCaseTypeResult(List<LawyerDorpCaseModel> result, String errorMsg);

    /**
     * Regions use the same pairing of result list and error message string.
     */
    void onGetAreResult(List<RegionModel> result, String errorMsg);

    /**
     * Paged lawyer list; isLastPage tells the view when no further page remains to load.
     */
    void onGetLawyerListResult(List<LawyerShortModel> result, boolean isLastPage);

    void onStopRefreshOrLoadmore();
}
