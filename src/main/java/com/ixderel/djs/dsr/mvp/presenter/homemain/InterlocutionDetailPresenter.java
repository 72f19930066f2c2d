/*
 * Fetches one question by its id and hands the parsed InterlocutionDetailModel to the view. The id
 * goes into the base parameters as law_qa_id, and the map passes through paramsMd5 to homeMainApi.
 * The call runs on the IO scheduler, and the result comes back on the Android main thread.
 */
package com.ixderel.djs.dsr.mvp.presenter.homemain;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.homemian.InterlocutionDetailModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.homemain.InterlocutionDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Loads one question with its answer.
 */
public class InterlocutionDetailPresenter extends APPresenter<InterlocutionDetailView> {

    //获取问答详情
    public void getInterlocutionDetail(String id) {
        // Unlike the paged presenters, this does not call isShowDilog, so the subscriber keeps its
        // own default for that setting.
        RequestSubscriber<String> subscriber = new RequestSubscriber<String>(context).bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    getView().getInterlocutionDetailResult(GSONUtil.getEntity(s, InterlocutionDetailModel.class));
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error only raises a toast, and the view must be a BaseFragment for the cast
                // to succeed.
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        params.put("law_qa_id", id);
        // HttpResultStringFunc maps the raw reply before it is parsed in onNext.
        homeMainApi.getInterlocutionDetail(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
