/*
 * Loads the home screen's banner list and gives it to an IHomeView. getBannerList signs the base
 * parameters plus carousel_type with paramsMd5. It requests them through noTokenApi, subscribing
 * on the io scheduler and observing on the main thread. The reply is parsed into a list of
 * HomeBannerModel.
 */
package com.ixderel.djs.dsr.mvp.presenter.home;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.home.HomeBannerModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.home.IHomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HomePresenter extends APPresenter<IHomeView> {


    //获取首页banner列表
    public void getBannerList(){
      RequestSubscriber<String> subscriber=new RequestSubscriber<String>(context).bindCallbace(new SubscriberOnNextListener<String>() {
          @Override
          public void onNext(String s) {
              if (isViewAttached()){
                  // Delivery is skipped when no view is attached, so a late reply is dropped.
                  getView().getBannerListResult(GSONUtil.getEntityList(s,HomeBannerModel.class));
              }
          }

          @Override
          public void onError(Throwable e) {
              // On failure the exception message is shown as a toast through a cast, so the view
              // must be a BaseFragment.
              if (isViewAttached()){
                  ((BaseFragment) getView()).showToast(e.getMessage());
              }
          }
      });
      Map<String,Object> params=getParams();
      // carousel_type is fixed at 2 for every banner request.
      params.put("carousel_type",2);
      // Each reply passes through HttpResultStringFunc, so onNext receives a String.
      noTokenApi.getHomeBannerList(paramsMd5(params))
              .map(new HttpResultStringFunc())
              .subscribeOn(Schedulers.io())
              .unsubscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .unsubscribeOn(AndroidSchedulers.mainThread())
              .subscribe(subscriber);
    }
}
