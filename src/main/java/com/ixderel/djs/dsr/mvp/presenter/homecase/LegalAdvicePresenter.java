/*
 * Loads pages of legal advice items for an ILegalAdviceView. getLegalAdviceList keeps the page
 * number in a field between calls. It adds paging, user and token fields to the base parameters
 * and signs them with paramsMd5. It sends them through homeCaseApi, with the io scheduler for the
 * work and the main thread for callbacks.
 */
package com.ixderel.djs.dsr.mvp.presenter.homecase;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.homecase.LegalAdviceItemModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.homecase.ILegalAdviceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LegalAdvicePresenter extends APPresenter<ILegalAdviceView> {
    /**
     * page survives between calls and pageSize stays at 10 items per request.
     */
    private int page = 1, pageSize = 10;
    public void getLegalAdviceList(int is_mine,final boolean isRefreh) {
        // A refresh resets to page 1, and any other call moves one page on before the request. For
        // example, a refresh and then two load-more calls ask for pages 1, 2 and 3.
        if (isRefreh) {
            page = 1;
        } else {
            page++;
        }
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context);
        // No loading dialog is shown for this request.
        subscriber.isShowDilog(false);
        subscriber.bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    // isRefreh is passed with the items, so the view can tell a refreshed first
                    // page from a following page.
                    getView().onGetLeaglAdviceResult(GSONUtil.getEntityList(s, LegalAdviceItemModel.class), isRefreh);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // On failure the view is told to end its refresh or load-more state before the
                    // toast, which needs the view to be a BaseFragment.
                    getView().onStopRefreshOrLoadmore();
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        params.put("is_mine", is_mine);
        // page here is the value already updated at the top of the method.
        params.put("page", page);
        params.put("pagesize", pageSize);
        params.put("user_id", getUserId());
        // user_role is always sent as 0.
        params.put("user_role", 0);
        params.put("token", getToken());
        homeCaseApi.getLegalAdviceList(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
