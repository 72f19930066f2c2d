/*
 * Fetches the list of information types for an InformationView. getInformTypeList sends only the
 * base parameters, signed by paramsMd5, through noTokenApi. It runs the request on the io
 * scheduler and hands results to the main thread. The reply is parsed into InformationTypeModel
 * entries.
 */
package com.ixderel.djs.dsr.mvp.presenter.home;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.information.InformationTypeModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.home.InformationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InformationPresenter extends APPresenter<InformationView> {

    //获取资讯类型列表
    public void getInformTypeList(){
        RequestSubscriber<String> subscriber=new RequestSubscriber<String>(context).bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()){
                    // Parsing and delivery happen only while a view is attached, so a late reply
                    // after detaching is dropped.
                    getView().getInforTypeList(GSONUtil.getEntityList(s,InformationTypeModel.class));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error toast casts the view, so the InformationView must be a BaseFragment.
                if (isViewAttached()){
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        // No extra fields are added, so the request carries just what getParams supplies, passed
        // through paramsMd5.
        noTokenApi.getInformationTypeList(paramsMd5(getParams()))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
