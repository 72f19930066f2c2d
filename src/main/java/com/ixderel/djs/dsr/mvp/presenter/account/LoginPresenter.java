/*
 * Logs a user in with phone number and password and hands the parsed UserModel to an ILoginView.
 * onLogin adds both values to the base parameters and signs them with paramsMd5. It sends them
 * through accountApi, with network work on the io scheduler and callbacks on the Android main
 * thread. The subscriber logs the raw reply before parsing it.
 */
package com.ixderel.djs.dsr.mvp.presenter.account;

import com.orhanobut.logger.Logger;
import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.account.ILoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoginPresenter extends APPresenter<ILoginView> {

    //登录
    public void onLogin(String pwd, String phone) {
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context).bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                Logger.e(s);
                // The reply can arrive after the view has detached, so it is parsed and delivered
                // only while a view is still attached.
                if (isViewAttached()) {
                    getView().onLoginResult(GSONUtil.getEntity(s, UserModel.class));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The toast goes through a cast, so the attached ILoginView must be a
                // BaseFragment.
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String,Object> params=getParams();
        params.put("user_phone",phone);
        params.put("user_pass",pwd);
        // Each reply passes through HttpResultStringFunc before the subscriber sees it as a
        // String.
        accountApi.onLogin(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
