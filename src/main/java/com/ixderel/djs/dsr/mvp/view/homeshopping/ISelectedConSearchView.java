/*
 * Search result pages arrive with isLastPage marking the final page, plus a
 * stop-refresh-or-load-more callback with no arguments.
 */
package com.ixderel.djs.dsr.mvp.view.homeshopping;

import com.ixderel.djs.dsr.model.homeshopping.SelectedConsultationItemModel;

import java.util.List;

public interface ISelectedConSearchView {
    void getSelectedConListResult(List<SelectedConsultationItemModel> result,boolean isLastPage);
    void onStopRefreshOrLoadmore();
}
