package com.ixderel.djs.dsr.mvp.view.information;

import com.ixderel.djs.dsr.model.information.InformationListModel;

import java.util.List;

public interface InformationChildView {
    /**
     * Paged information list; isLastPage marks the final page of results.
     */
    void getInforListReuslt(List<InformationListModel> result,boolean isLastPage);

    void onStopRefreshOrLoadmore();

}
