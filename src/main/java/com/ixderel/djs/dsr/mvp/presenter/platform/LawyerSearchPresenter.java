/*
 * Keyword-only lawyer search with its own page counter. getLawyerList resets or advances the
 * counter, then sends the keyword with city_id "0", ct_id "0", order_by 0 and paging. It uses the
 * same homeMainApi.getLawyerList endpoint as the filtered list and gives the parsed
 * LawyerShortModel list to the view with the refresh flag.
 */
package com.ixderel.djs.dsr.mvp.presenter.platform;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.platform.LawyerShortModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.platform.ILawyerSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Pages through the lawyers matching a keyword (any region, case type and order).
 */
public class LawyerSearchPresenter extends APPresenter<ILawyerSearchView> {

    /**
     * A new keyword needs isRefresh true, otherwise the page number continues from the previous
     * search.
     */
    private int page = 1, pageSize = 10;

    public void getLawyerList(String keywords, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // Example: a refresh sends page 1, and each load-more after it sends the next number.
            page++;
        }
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context);
        subscriber.isShowDilog(false);
        subscriber.bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    getView().onGetLawyerListResult(GSONUtil.getEntityList(s, LawyerShortModel.class), isRefresh);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // A failed page still stops the refresh or load-more indicator before the
                    // toast, and the view must be a BaseFragment for the cast.
                    getView().onStopRefreshOrLoadmore();
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        // Example: searching a keyword with isRefresh true sends city_id "0", ct_id "0", order_by
        // 0, page 1 and pagesize 10.
        params.put("city_id", "0");
        params.put("ct_id", "0");
        params.put("order_by", 0);
        params.put("keywords", keywords);
        params.put("page", page);
        params.put("pagesize", pageSize);
        homeMainApi.getLawyerList(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
