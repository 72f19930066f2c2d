/*
 * Paged case callback that marks the final page with isLastPage, plus a separate signal to stop
 * refresh or load-more.
 */
package com.ixderel.djs.dsr.mvp.view.homecase;

import com.ixderel.djs.dsr.model.homecase.MyCaseItemModel;

import java.util.List;

public interface IMyCaseView {
    void onGetMyCaseResult(List<MyCaseItemModel> result, boolean isLastPage);

    void onStopRefreshOrLoadmore();
}
