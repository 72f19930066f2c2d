/*
 * Loads featured consultations page by page for a type id and keyword. The shorter overload passes
 * type "0" to the longer one, so both share one page counter. Each call moves the counter and
 * sends keywords, ct_id, page and pagesize through paramsMd5 to homeMainApi. The parsed list then
 * goes to the view with the refresh flag.
 */
package com.ixderel.djs.dsr.mvp.presenter.homeshopping;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.homeshopping.SelectedConsultationItemModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.homeshopping.ISelectedConChildView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Pages through the featured consultations of one type ("0" = all), optionally filtered by a
 * keyword; serves both the type pages and the search page.
 */
public class SelectedConChildPresenter extends APPresenter<ISelectedConChildView> {

    private int page = 1, pageSize = 10;

    //搜索精选咨询(全部类型)
    public void getSelectedConList(String keywords, boolean isRefresh) {
        // Example: searching a keyword with isRefresh true sends ct_id "0", page 1 and pagesize
        // 10.
        getSelectedConList(keywords, "0", isRefresh);
    }

    public void getSelectedConList(String keywords, String typeId, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // The page moves before the request is built. Switching between the search and a type
            // page without a refresh therefore continues the old count.
            page++;
        }
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context);
        subscriber.isShowDilog(false);
        subscriber.bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    // isRefresh is handed back so the view knows whether to replace its list or
                    // append to it.
                    getView().getSelectedConListResult(GSONUtil.getEntityList(s, SelectedConsultationItemModel.class), isRefresh);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // A failure stops the list indicator before the toast, and the view must be a
                    // BaseFragment for the cast.
                    getView().onStopRefreshOrLoadmore();
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        params.put("keywords", keywords);
        params.put("ct_id", typeId);
        params.put("page", page);
        params.put("pagesize", pageSize);
        homeMainApi.getSelectedConList(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
