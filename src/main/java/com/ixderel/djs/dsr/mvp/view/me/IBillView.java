package com.ixderel.djs.dsr.mvp.view.me;

import com.ixderel.djs.dsr.model.me.BillModel;

import java.util.List;

public interface IBillView {
    /**
     * Paged bill list; isRefresh means the page replaces the list, otherwise it is appended.
     */
    void getBillResult(List<BillModel>result,boolean isRefresh);
    void onStopRefreshOrLoadmore();
}
