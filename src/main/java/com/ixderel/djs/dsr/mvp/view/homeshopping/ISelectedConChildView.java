package com.ixderel.djs.dsr.mvp.view.homeshopping;

import com.ixderel.djs.dsr.model.homeshopping.SelectedConsultationItemModel;

import java.util.List;

public interface ISelectedConChildView {
    /**
     * Paged consultation list; isLastPage means no further page request is needed.
     */
    void getSelectedConListResult(List<SelectedConsultationItemModel> result,boolean isLastPage);
    void onStopRefreshOrLoadmore();
}
