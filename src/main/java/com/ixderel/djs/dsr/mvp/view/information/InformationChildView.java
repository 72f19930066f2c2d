package com.ixderel.djs.dsr.mvp.view.information;

import com.ixderel.djs.dsr.model.information.InformationListModel;

import java.util.List;

public interface InformationChildView {
    /**
     * Paged information list; isRefresh means the page replaces the list, otherwise it is appended.
     */
    void getInforListReuslt(List<InformationListModel> result,boolean isRefresh);

    void onStopRefreshOrLoadmore();

}
