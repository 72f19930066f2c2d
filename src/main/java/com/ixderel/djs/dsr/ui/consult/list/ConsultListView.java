/*
 * Callbacks the consultation list presenter uses to hand results back to its view.
 */
package com.ixderel.djs.dsr.ui.consult.list;

import com.ixderel.djs.dsr.model.homecase.LegalAdviceItemModel;
import com.dalveria.mvp.common.MvpView;

import java.util.List;

public interface ConsultListView extends MvpView {
    void onStopRefreshOrLoadmore() throws Exception;

    void onGetLeaglAdviceResult(List<LegalAdviceItemModel> response, boolean isResh) throws Exception;
}
