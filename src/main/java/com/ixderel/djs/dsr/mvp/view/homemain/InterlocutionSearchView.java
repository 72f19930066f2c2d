/*
 * Unlike InterlocutionChildView, which pages with isRefresh, these search results use isLastPage
 * to mark the final page.
 */
package com.ixderel.djs.dsr.mvp.view.homemain;

import com.ixderel.djs.dsr.model.homemian.InterlocutionShortModel;

import java.util.List;

public interface InterlocutionSearchView {
    void getInterlocutionList(List<InterlocutionShortModel> result,boolean isLastPage);
    void onStopRefreshOrLoadmore();
}
