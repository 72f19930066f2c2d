/*
 * View contract that receives the fetched type list; its handler may throw, and presenters catch
 * that.
 */
package com.ixderel.djs.dsr.ui.documents.edit;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.dalveria.mvp.common.MvpView;

public interface DocTypeView extends MvpView {
    void docTypeForResult(DataBeanResultForListObject<DocTypeListBean> body) throws Exception;
}
