/*
 * Loads the profile and evaluations for one lawyer id. getLawyerDetail sends waiter_id through
 * paramsMd5 to homeMainApi.getLawyerDetail and runs the call on the IO scheduler. It then passes
 * the parsed LawyerDetailModel to the view on the Android main thread, and an error only raises a
 * toast.
 */
package com.ixderel.djs.dsr.mvp.presenter.platform;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.platform.LawyerDetailModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.platform.ILawyerDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Loads a lawyer's profile together with the latest evaluations.
 */
public class LawyerDetailPresenter extends APPresenter<ILawyerDetailView> {

    public void getLawyerDetail(String waiterId) {
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context).bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The reply may come after the screen is gone, so the view is only touched while
                // it is attached.
                if (isViewAttached()) {
                    getView().onGetDetailResult(GSONUtil.getEntity(s, LawyerDetailModel.class));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The cast needs the view to be a BaseFragment.
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        // No page or pagesize is sent here. LawyerEvaluateListPresenter calls the same endpoint
        // with those two added in order to walk the whole list.
        Map<String, Object> params = getParams();
        params.put("waiter_id", waiterId);
        homeMainApi.getLawyerDetail(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
