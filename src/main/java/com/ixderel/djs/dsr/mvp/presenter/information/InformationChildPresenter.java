/*
 * Loads one page of information list items for a type id and hands them to the attached view,
 * keeping the page counter between calls so that refresh and load-more share it. A refresh resets
 * the counter to 1, and any other call advances it by one before the request is built, so each
 * request carries the page it asks for. The reply string is parsed into a list of
 * InformationListModel and passed to the view with the refresh flag. Errors are shown as a toast.
 */
package com.ixderel.djs.dsr.mvp.presenter.information;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.information.InformationListModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.information.InformationChildView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InformationChildPresenter extends APPresenter<InformationChildView> {

    /**
     * Page sent with the next request. For example, a refresh sends 1, and two later load-more
     * calls send 2 and then 3.
     */
    private int page = 1;
    /**
     * Fixed size sent as "pagesize" with every page request.
     */
    private int pageSize = 10;

    public void getInformationListByTypeId(String typeId, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        RequestSubscriber<String> requestSubscriber = new RequestSubscriber<>(context).bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The view may have detached while the request ran, so the result is dropped
                // instead of being delivered to a view that is gone.
                if (isViewAttached()) {
                    getView().getInforListReuslt(GSONUtil.getEntityList(s, InformationListModel.class), isRefresh);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        requestSubscriber.isShowDilog(false);
        Map<String, Object> params = getParams();
        params.put("news_nt_id", typeId);
        params.put("page", page);
        params.put("pagesize", pageSize);
        // The request runs on the io scheduler and the callbacks on the Android main thread, so
        // the view methods run on the UI thread. HttpResultStringFunc maps each reply before it
        // reaches the subscriber.
        noTokenApi.getInformationList(paramsMd5(params)).map(new HttpResultStringFunc<>()).subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread()).subscribe(requestSubscriber);
    }
}
