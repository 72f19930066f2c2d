/*
 * Callbacks through which IndividualServicePresenter delivers the document type list and the
 * created order's payment data.
 */
package com.ixderel.djs.dsr.ui.service.edit;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.documents.edit.DocTypeListBean;
import com.ixderel.djs.dsr.ui.pay.mvp.model.RequestPayBean;
import com.dalveria.mvp.common.MvpView;

public interface IndividualServiceView extends MvpView {
    void docTypeForResult(DataBeanResultForListObject<DocTypeListBean> result) throws Exception;

    /**
     * Receives only the unwrapped payload, not the result wrapper.
     */
    void CreateOrderForResult(RequestPayBean result) throws Exception;
}
