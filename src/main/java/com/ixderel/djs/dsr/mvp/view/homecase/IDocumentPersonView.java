package com.ixderel.djs.dsr.mvp.view.homecase;

import com.ixderel.djs.dsr.model.homecase.DocumentItemModel;

import java.util.List;

public interface IDocumentPersonView {
    /**
     * isLastPage tells the list whether further pages can still be loaded.
     */
    void onGetDocumentPersonResult(List<DocumentItemModel> data, boolean isLastPage);

    void onStopRefreshOrLoadmore();
}
