/*
 * Runs the two requests of the password reset screen: sendCode asks the token-free API for a
 * verification code, and onModifyPassword sends the phone, the new password and that code through
 * accountApi. Each method fills a fresh key-sorted map, signs it last, runs the call on the io
 * scheduler and handles the reply on the main thread. The callback then reports true or false to
 * IForgetView, but only if the view is still attached.
 */
package com.ixderel.djs.dsr.mvp.presenter.account;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.account.IForgetView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ForgetPresenter extends APPresenter<IForgetView> {

    //发送验证码
    public void sendCode(String phone) {
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context).bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The reply may arrive after the screen is gone, so the view is used only while it
                // is attached.
                if (isViewAttached()) {
                    getView().onShowSendCodeResult(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(e.getMessage());
                    getView().onShowSendCodeResult(false);
                }
            }
        });
        Map<String, Object> params = getParams();
        params.put("phone", phone);
        // code_type is 1 here; RegisterPresenter sends 0 for its code.
        params.put("code_type", "1");
        params.put("user_role", "0");
        // paramsMd5 runs after every parameter is in the map, so AsyncStringData.sign receives all
        // of them.
        noTokenApi.sendCode(paramsMd5(params))
                .map(new HttpResultStringFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //修改密码
    public void onModifyPassword(String phone, String pwd, String code) {
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context).bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    getView().onModityPasswordResult(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(e.getMessage());
                    getView().onModityPasswordResult(false);
                }
            }
        });
        Map<String, Object> params = getParams();
        params.put("user_phone", phone);
        params.put("user_pass", pwd);
        // The code from sendCode goes back as verify_code, so sendCode has to succeed before this
        // call.
        params.put("verify_code", code);
        accountApi.onModifyPassword(paramsMd5(params))
                .map(new HttpResultStringFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
