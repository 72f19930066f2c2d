/*
 * Callbacks through which the presenter returns the document-type list and the created
 * consultation's result string to the screen.
 */
package com.ixderel.djs.dsr.ui.consult.edit;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.documents.edit.DocTypeListBean;
import com.dalveria.mvp.common.MvpView;

public interface ConsultEditView extends MvpView{
    void docTypeForResult(DataBeanResultForListObject<DocTypeListBean> result)throws Exception;
    void createForResult(String result)throws Exception;
}
