/*
 * Paged evaluation results carry an isRefresh flag, and onStopRefreshOrLoadmore is a separate
 * callback with no arguments.
 */
package com.ixderel.djs.dsr.mvp.view.homeshopping;

import com.ixderel.djs.dsr.model.homeshopping.ConsultationListenerModel;

import java.util.List;

public interface ILawyerEvaluationView {
    void getLawyerEvaluationListResult(List<ConsultationListenerModel> data, boolean isRefresh);

    void onStopRefreshOrLoadmore();
}
