/*
 * Callback through which ServicePresenter delivers one page of service documents and whether it
 * replaces or extends the list.
 */
package com.ixderel.djs.dsr.ui.service.list;

import com.ixderel.djs.dsr.model.homecase.DocumentItemModel;
import com.dalveria.mvp.common.MvpView;

import java.util.List;

public interface ServiceListView extends MvpView {
    void onGetDocumentPersonResult(List<DocumentItemModel> result, boolean isRefreh) throws Exception;
}
