/*
 * Callback through which the presenter delivers a loaded consultation record to its screen.
 */
package com.ixderel.djs.dsr.ui.consult.details;

import com.dalveria.mvp.common.MvpView;

public interface ConsultDetailsView extends MvpView {
    void detailsForResult(ConsultDetailsBean result) throws Exception;
}
