/*
 * Unlike its sibling views, it extends MvpView, and implementers receive one
 * SelectedConDetailModel per callback.
 */
package com.ixderel.djs.dsr.mvp.view.homeshopping;

import com.ixderel.djs.dsr.model.homeshopping.SelectedConDetailModel;
import com.dalveria.mvp.common.MvpView;

public interface ISelectedConDetailView extends MvpView {
    void getSelectedConDetailResult(SelectedConDetailModel result);
}
