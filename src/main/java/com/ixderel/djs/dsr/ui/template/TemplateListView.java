/*
 * Declares the callback through which the presenter delivers loaded template items to the view.
 */
package com.ixderel.djs.dsr.ui.template;

import com.ixderel.djs.dsr.ui.template.model.TemplateListBean;
import com.dalveria.mvp.common.MvpView;

import java.util.List;

public interface TemplateListView extends MvpView {
    void getTemplateListResult(List<TemplateListBean> result) throws Exception;
}
