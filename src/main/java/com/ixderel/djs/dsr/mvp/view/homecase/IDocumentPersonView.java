package com.ixderel.djs.dsr.mvp.view.homecase;

import com.ixderel.djs.dsr.model.homecase.DocumentItemModel;

import java.util.List;

public interface IDocumentPersonView {
    /**
     * isRefresh tells the list whether the page replaces it or is appended to it.
     */
    void onGetDocumentPersonResult(List<DocumentItemModel> data, boolean isRefresh);

    void onStopRefreshOrLoadmore();
}
