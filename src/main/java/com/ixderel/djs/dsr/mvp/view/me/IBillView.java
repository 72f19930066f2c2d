package com.ixderel.djs.dsr.mvp.view.me;

import com.ixderel.djs.dsr.model.me.BillModel;

import java.util.List;

public interface IBillView {
    /**
     * Paged bill list; isLastPage marks that no further page exists.
     */
    void getBillResult(List<BillModel>result,boolean isLastPage);
    void onStopRefreshOrLoadmore();
}
