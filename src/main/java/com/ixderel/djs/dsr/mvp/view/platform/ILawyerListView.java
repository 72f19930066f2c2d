package com.ixderel.djs.dsr.mvp.view.platform;

import com.ixderel.djs.dsr.model.common.RegionModel;
import com.ixderel.djs.dsr.model.platform.LawyerDorpCaseModel;
import com.ixderel.djs.dsr.model.platform.LawyerShortModel;

import java.util.List;

public interface ILawyerListView {

    /**
     * Case types under pid, which comes back as requested ("0" = top level).
     */
    void onGetCaseTypeResult(List<LawyerDorpCaseModel> result, String pid);

    /**
     * Regions under pid, which comes back as requested ("0" = provinces).
     */
    void onGetAreResult(List<RegionModel> result, String pid);

    /**
     * Paged lawyer list; isRefresh means the page replaces the list, otherwise it is appended.
     */
    void onGetLawyerListResult(List<LawyerShortModel> result, boolean isRefresh);

    void onStopRefreshOrLoadmore();
}
