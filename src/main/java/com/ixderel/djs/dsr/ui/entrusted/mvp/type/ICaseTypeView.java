package com.ixderel.djs.dsr.ui.entrusted.mvp.type;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseTypeBean;
import com.dalveria.mvp.common.MvpView;

/**
 * 案件流程View
 */

public interface ICaseTypeView extends MvpView {
    //返回数据列表
    void CaseTypeForResult(DataBeanResultForListObject<CaseTypeBean> list);
}
