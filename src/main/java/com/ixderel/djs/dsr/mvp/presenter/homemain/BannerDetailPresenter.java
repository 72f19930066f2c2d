/*
 * Fetches one banner's detail by its carousel id. The id is signed and sent through noTokenApi on
 * the io scheduler, and on the main thread the reply string is parsed into a BannerDetailModel for
 * IBannerDetailView. Nothing reaches the view once it is detached.
 */
package com.ixderel.djs.dsr.mvp.presenter.homemain;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.homemian.BannerDetailModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.homemain.IBannerDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Loads one home banner's detail through the token-free API.
 */
public class BannerDetailPresenter extends APPresenter<IBannerDetailView> {

    //获取banner详情
    public void getBannerDetail(String carouselId) {
        RequestSubscriber<String> subscriber = new RequestSubscriber<String>(context).bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    // GSONUtil.getEntity turns the reply string into the model before it reaches
                    // the view.
                    getView().onGetBannerDetailResult(GSONUtil.getEntity(s, BannerDetailModel.class));
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view only gets a toast, through the BaseFragment cast, and
                // onGetBannerDetailResult is not called.
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        // carousel_id is the only field before the sign, so the map given to AsyncStringData.sign
        // holds just this one key.
        params.put("carousel_id", carouselId);
        noTokenApi.getHomeBannerDetail(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
