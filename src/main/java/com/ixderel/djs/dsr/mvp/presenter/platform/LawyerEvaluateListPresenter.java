/*
 * Uses the lawyer-detail request as a paged source of evaluations. Each getLawyerEvaluateList call
 * resets or advances the page counter and sends waiter_id with page and pagesize to
 * homeMainApi.getLawyerDetail. It parses the whole LawyerDetailModel and hands only its evaluation
 * list to the view, together with the refresh flag.
 */
package com.ixderel.djs.dsr.mvp.presenter.platform;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.platform.LawyerDetailModel;
import com.ixderel.djs.dsr.model.platform.LawyerEvaluateShortModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.platform.ILawyerEvaluateListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Pages through all evaluations of one lawyer. The evaluations come with the lawyer's profile
 * (get_waiter_evaluate), one page at a time.
 */
public class LawyerEvaluateListPresenter extends APPresenter<ILawyerEvaluateListView> {

    /**
     * The counter is per instance and not tied to waiterId, so another lawyer needs isRefresh
     * true.
     */
    private int page = 1, pageSize = 10;

    public void getLawyerEvaluateList(String waiterId, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // Example: a refresh sends page 1, and the next two load-more calls send 2 and 3.
            page++;
        }
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context);
        subscriber.isShowDilog(false);
        subscriber.bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    List<LawyerEvaluateShortModel> list = GSONUtil.getEntity(s, LawyerDetailModel.class).getEvaluate();
                    // A missing evaluation list is replaced by an empty one, so the view always
                    // receives a non-null list.
                    getView().onGetLawyerEvaluateListResult(list == null ? new ArrayList<LawyerEvaluateShortModel>() : list, isRefresh);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // A failure stops the indicator before the toast, and the view must be a
                    // BaseFragment for the cast.
                    getView().onStopRefreshOrLoadmore();
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        params.put("waiter_id", waiterId);
        params.put("page", page);
        params.put("pagesize", pageSize);
        homeMainApi.getLawyerDetail(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
