package com.ixderel.djs.dsr.mvp.view.platform;

import com.ixderel.djs.dsr.model.platform.LawyerShortModel;

import java.util.List;

public interface ILawyerSearchView {
    /**
     * Search results arrive paged; isLastPage tells the view to stop loading more.
     */
    void onGetLawyerListResult(List<LawyerShortModel> result, boolean isLastPage);

    void onStopRefreshOrLoadmore();
}
