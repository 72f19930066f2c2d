package com.ixderel.djs.dsr.mvp.view.homecase;

import com.ixderel.djs.dsr.model.homecase.LegalAdviceItemModel;

import java.util.List;

public interface ILegalAdviceView {
    /**
     * Paged result; isLastPage signals that no more pages should be requested afterwards.
     */
    void onGetLeaglAdviceResult(List<LegalAdviceItemModel> result, boolean isLastPage);

    void onStopRefreshOrLoadmore();
}
