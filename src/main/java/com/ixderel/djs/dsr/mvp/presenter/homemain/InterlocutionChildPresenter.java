/*
 * Keeps a page counter and fetches one page of question entries per call. getInterlocutionList
 * resets or advances the counter and adds keyword, type and paging to the base parameters. It
 * sends the map through paramsMd5 to homeMainApi, then hands the parsed InterlocutionShortModel
 * list to the view with the refresh flag, so the view can replace or append.
 */
package com.ixderel.djs.dsr.mvp.presenter.homemain;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.homemian.InterlocutionShortModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.homemain.InterlocutionChildView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Pages through the questions of one case type ("0" = all), optionally filtered by a keyword;
 * serves both the category pages and the search page.
 */
public class InterlocutionChildPresenter extends APPresenter<InterlocutionChildView> {

    /**
     * Ten entries per request. The counter is shared by every call on this presenter, so a new
     * keyword or type must come with isRefresh true, or the page number carries on from the
     * previous query.
     */
    private int page = 1, pageSize = 10;

    public void getInterlocutionList(String keywords, String ctId, final boolean isRefresh) {
        // Example: a refresh sends page 1, then two load-more calls send 2 and 3. The counter
        // moves before the parameters are built, so the value sent is the new one.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context);
        subscriber.isShowDilog(false);
        subscriber.bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The reply can arrive after the screen is gone, so the view is only touched while
                // it is still attached.
                if (isViewAttached()) {
                    getView().getInterlocutionList(GSONUtil.getEntityList(s, InterlocutionShortModel.class), isRefresh);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // A failed page still stops the refresh or load-more indicator before the
                    // toast. The cast means the view must be a BaseFragment.
                    getView().onStopRefreshOrLoadmore();
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        params.put("keywords", keywords);
        params.put("ct_id", ctId);
        params.put("page", page);
        params.put("pagesize", pageSize);
        homeMainApi.getInterlocutionList(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
