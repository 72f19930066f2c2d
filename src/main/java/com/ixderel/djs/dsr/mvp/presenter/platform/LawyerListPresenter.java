/*
 * Serves a filtered lawyer list and the two cascading filter columns. getLawyerList keeps a page
 * counter and sends region, case type, order, keyword and paging to homeMainApi. getAreaList and
 * getCaseTypeList fetch the children of a parent id from noTokenApi and return that parent id with
 * the result. All three hand their Observable to request, which runs the call on the IO scheduler
 * and delivers to the subscriber on the main thread.
 */
package com.ixderel.djs.dsr.mvp.presenter.platform;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.common.RegionModel;
import com.ixderel.djs.dsr.model.platform.LawyerDorpCaseModel;
import com.ixderel.djs.dsr.model.platform.LawyerShortModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.platform.ILawyerListView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 律师列表: pages through the lawyers for a region, case type and order, and loads the two
 * levels of regions and case types for the filters.
 */
public class LawyerListPresenter extends APPresenter<ILawyerListView> {

    /**
     * This counter is shared by all filter combinations. Changing city, type, order or keyword
     * must come with isRefresh true, so the list starts again at page 1.
     */
    private int page = 1, pageSize = 10;

    /**
     * @param orderBy 0 none, 1/2 evaluation up/down, 3/4 practice time up/down
     */
    public void getLawyerList(String cityId, String ctId, int orderBy, String keywords, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // Example: after a refresh sends page 1, one load-more sends page 2 with whatever
            // filters the caller passes again.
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
                    getView().onStopRefreshOrLoadmore();
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        params.put("city_id", cityId);
        params.put("ct_id", ctId);
        // Sent as the int given, with no range check in this method.
        params.put("order_by", orderBy);
        params.put("keywords", keywords);
        params.put("page", page);
        params.put("pagesize", pageSize);
        request(homeMainApi.getLawyerList(paramsMd5(params)), subscriber);
    }

    /**
     * Regions under pid ("0" = provinces); the view gets pid back to tell the two columns apart.
     */
    public void getAreaList(final String pid) {
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context);
        subscriber.isShowDilog(false);
        subscriber.bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    // The replies are asynchronous, so a province reply and a city reply can
                    // arrive in either order. The pid captured at call time is the only thing here
                    // that tells them apart.
                    getView().onGetAreResult(GSONUtil.getEntityList(s, RegionModel.class), pid);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        // The region endpoint takes the parent as id, while the case-type endpoint below takes it
        // as ct_id.
        params.put("id", pid);
        request(noTokenApi.getRegionList(paramsMd5(params)), subscriber);
    }

    /**
     * Case types under pid ("0" = top level); the view gets pid back as with regions.
     */
    public void getCaseTypeList(final String pid) {
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context);
        subscriber.isShowDilog(false);
        subscriber.bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    // The list is parsed as LawyerDorpCaseModel, unlike the ConsultCaseTypeBean
                    // that SelectedListPresenter uses for the same noTokenApi endpoint.
                    getView().onGetCaseTypeResult(GSONUtil.getEntityList(s, LawyerDorpCaseModel.class), pid);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        params.put("ct_id", pid);
        request(noTokenApi.getCaseTypeList(paramsMd5(params)), subscriber);
    }

    /**
     * Common tail for every request in this class. The raw string goes through
     * HttpResultStringFunc, and the call runs on Schedulers.io(). Results and errors then reach
     * the subscriber on the Android main thread.
     */
    private void request(Observable<String> observable, RequestSubscriber<String> subscriber) {
        observable.map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
