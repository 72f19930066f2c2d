package com.ixderel.djs.dsr.mvp.view.homeshopping;

import com.ixderel.djs.dsr.model.homeshopping.SelectedConsultationItemModel;

import java.util.List;

public interface ISelectedConChildView {
    /**
     * Paged consultations; isRefresh means the page replaces the list, otherwise it is appended.
     */
    void getSelectedConListResult(List<SelectedConsultationItemModel> result,boolean isRefresh);
    void onStopRefreshOrLoadmore();
}
