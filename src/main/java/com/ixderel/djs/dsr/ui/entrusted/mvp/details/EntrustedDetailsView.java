package com.ixderel.djs.dsr.ui.entrusted.mvp.details;

import com.dalveria.mvp.common.MvpView;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseEntrustedDetailsBean;

/**
 * 委托案件详情View
 */
public interface EntrustedDetailsView extends MvpView {

    void detailsForResult(CaseEntrustedDetailsBean details) throws Exception;

    /**
     * The server's answer to accepting or refusing the lawyer's plan.
     */
    void acceptForResult(String result) throws Exception;
}
