package com.ixderel.djs.dsr.mvp.view.platform;

import com.ixderel.djs.dsr.model.platform.LawyerShortModel;

import java.util.List;

public interface ILawyerSearchView {
    /**
     * Paged search results; isRefresh means the page replaces them, otherwise it is appended.
     */
    void onGetLawyerListResult(List<LawyerShortModel> result, boolean isRefresh);

    void onStopRefreshOrLoadmore();
}
