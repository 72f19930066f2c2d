/*
 * Fetches one page of the user's bills per call. getBillList resets or advances the page counter,
 * then adds user_id, the stored token, user_role 0 and paging to the base parameters. It sends the
 * map through paramsMd5 to accountApi and hands the parsed BillModel list to the view with the
 * refresh flag.
 */
package com.ixderel.djs.dsr.mvp.presenter.me;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.me.BillModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.me.IBillView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Pages through the user's paid orders (我的账单); a refresh starts again from page 1.
 */
public class BillPresenter extends APPresenter<IBillView> {
    /**
     * Ten bills per page. The counter lives on the instance, so another user id needs isRefresh
     * true to start over at page 1.
     */
    private int page = 1, pageSize = 10;

    public void getBillList(String userId, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // Example: a refresh sends page 1, then each load-more sends the next number, 2, 3 and
            // so on.
            page++;
        }
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context);
        subscriber.isShowDilog(false);
        subscriber.bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    getView().getBillResult(GSONUtil.getEntityList(s, BillModel.class), isRefresh);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // On failure the view still gets onStopRefreshOrLoadmore, so its indicator
                    // does not stay on. The cast needs a BaseFragment view.
                    getView().onStopRefreshOrLoadmore();
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        params.put("user_id", userId);
        // getToken() is read at call time, so each page carries whatever token the base presenter
        // holds at that moment.
        params.put("token", getToken());
        params.put("user_role", 0);
        params.put("page", page);
        params.put("pagesize", pageSize);
        accountApi.getBillList(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
