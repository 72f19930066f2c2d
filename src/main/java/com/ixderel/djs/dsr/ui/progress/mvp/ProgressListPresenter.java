/*
 * Presenter whose list request makes no call of its own: when a view is attached it hands
 * onProgressList a null list at once, so views must handle null.
 */
package com.ixderel.djs.dsr.ui.progress.mvp;

import com.dalveria.mvp.base.BaseMvpPresenter;
import com.dalveria.mvp.common.MvpView;

import java.util.List;

public class ProgressListPresenter extends BaseMvpPresenter<ProgressListPresenter.IProgressListView> {

    public ProgressListPresenter() {
    }

    public void getCaseProgressList() {
        if (isViewAttached()) {
            getView().onProgressList(null);
        }
    }

    public interface IProgressListView extends MvpView {
        void onProgressList(List<CaseProgress> result);
    }

}
