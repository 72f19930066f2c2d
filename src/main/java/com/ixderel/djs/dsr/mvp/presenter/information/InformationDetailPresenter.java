/*
 * Sends three requests about one information item: fetch its detail, add it to the user's
 * collection, and remove it. Each request builds a RequestSubscriber whose callbacks reach the
 * view only while it is attached. It then fills a map from getParams, passes the map through
 * paramsMd5, subscribes on the io scheduler and observes on the Android main thread. The detail
 * call goes through noTokenApi and sends only the item id. The two collection calls go through
 * yesTokenApi and add the user id, the token and a user_role of 0. Errors in all three are shown
 * as a toast by casting the view to BaseFragment, so the view must be a BaseFragment.
 */
package com.ixderel.djs.dsr.mvp.presenter.information;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.information.InformationListModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.information.InformationDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InformationDetailPresenter extends APPresenter<InformationDetailView> {

    /**
     * Parses the reply string as a single InformationListModel, the same type used for list rows,
     * and passes it to getInfromDetailResult.
     */
    public void getInformDetail(String id) {
        RequestSubscriber<String> requestSubscriber = new RequestSubscriber<>(context).bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    getView().getInfromDetailResult(GSONUtil.getEntity(s, InformationListModel.class));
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
        params.put("news_id", id);
        noTokenApi.getInformationDetail(paramsMd5(params)).map(new HttpResultStringFunc<>()).subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread()).subscribe(requestSubscriber);
    }

    /**
     * On success passes true to onCollectionResult. The reply content is not read.
     */
    public void onAddCollection(String collect_object_id) {
        // The subscriber is created first and its callback bound afterwards. Either way, the
        // callback is in place before subscribe runs at the end of the method.
        RequestSubscriber<String> requestSubscriber = new RequestSubscriber<>(context);
        requestSubscriber.bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    getView().onCollectionResult(true);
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
        params.put("collect_object_id", collect_object_id);
        params.put("user_id", getUserId());
        params.put("token", getToken());
        params.put("user_role", 0);
        yesTokenApi.onAddCollectionList(paramsMd5(params)).map(new HttpResultStringFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread()).subscribe(requestSubscriber);
    }

    /**
     * Mirrors onAddCollection, but calls onDeleteCollectionList and passes false to the view on
     * success. The argument is sent under the key "collect_id", not "collect_object_id".
     */
    public void onDeleteCollection(String collect_object_id) {
        RequestSubscriber<String> requestSubscriber = new RequestSubscriber<>(context);
        requestSubscriber.bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    getView().onCollectionResult(false);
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
        params.put("collect_id", collect_object_id);
        params.put("user_id", getUserId());
        params.put("token", getToken());
        params.put("user_role", 0);
        yesTokenApi.onDeleteCollectionList(paramsMd5(params)).map(new HttpResultStringFunc<>()).subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread()).subscribe(requestSubscriber);
    }
}
