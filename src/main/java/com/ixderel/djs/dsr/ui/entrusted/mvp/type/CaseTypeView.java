/*
 * Callback through which CaseTypeDialogPresenter delivers the case type list; the presenter
 * catches whatever an implementation throws.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.type;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.ConsultCaseTypeBean;
import com.dalveria.mvp.common.MvpView;

public interface CaseTypeView extends MvpView {
    //返回数据列表
    void getCaseTypeForResult(DataBeanResultForListObject<ConsultCaseTypeBean> list) throws Exception;
}
