/*
 * Paged collection results flagged by isLastPage, a stop-refresh-or-load-more signal, and a
 * deletion callback with no arguments.
 */
package com.ixderel.djs.dsr.mvp.view.me;

import com.ixderel.djs.dsr.model.me.CollectionModel;

import java.util.List;

public interface ICollectionView {
    void getCollectionList(List<CollectionModel>result,boolean isLastPage);
    void onStopRefreshOrLoadmore();
    void onDeleteCollectionSuccess();
}
