/*
 * Pages through one consultation's listener list. Each getListenerList call moves a counter kept
 * on the instance and sends consult_id with page and pagesize through paramsMd5 to noTokenApi. The
 * parsed ConsultationListenerModel list goes to the view together with the refresh flag, so the
 * view can replace or append.
 */
package com.ixderel.djs.dsr.mvp.presenter.homeshopping;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.homeshopping.ConsultationListenerModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.homeshopping.ILawyerEvaluationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Pages through the users who paid to listen to one consultation's answer.
 */
public class LawyerEvaluationPresenter extends APPresenter<ILawyerEvaluationView> {

    /**
     * Ten listeners per request. The counter is not tied to consultId, so loading another
     * consultation needs isRefresh true to start again at page 1.
     */
    private int page = 1, pageSize = 10;

    public void getListenerList(String consultId, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // Example: a refresh sends page 1, and the next load-more sends page 2.
            page++;
        }
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context);
        subscriber.isShowDilog(false);
        subscriber.bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    getView().getLawyerEvaluationListResult(GSONUtil.getEntityList(s, ConsultationListenerModel.class), isRefresh);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed page still stops the refresh or load-more indicator before the toast.
                // The cast needs a BaseFragment view.
                if (isViewAttached()) {
                    getView().onStopRefreshOrLoadmore();
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        params.put("consult_id", consultId);
        params.put("page", page);
        params.put("pagesize", pageSize);
        // This goes through noTokenApi, and no token parameter is added in this method.
        noTokenApi.getListenerList(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
