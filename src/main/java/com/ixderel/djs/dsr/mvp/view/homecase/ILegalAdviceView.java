package com.ixderel.djs.dsr.mvp.view.homecase;

import com.ixderel.djs.dsr.model.homecase.LegalAdviceItemModel;

import java.util.List;

public interface ILegalAdviceView {
    /**
     * Paged result; isRefresh means the page replaces the list, otherwise it is appended.
     */
    void onGetLeaglAdviceResult(List<LegalAdviceItemModel> result, boolean isRefresh);

    void onStopRefreshOrLoadmore();
}
