/*
 * Requests the service phone number without any parameters of its own and passes the reply string
 * to ICaseView. The call runs on the io scheduler and the result is delivered on the main thread,
 * while the view is attached.
 */
package com.ixderel.djs.dsr.mvp.presenter.home;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.home.ICaseView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the customer service number for the 案件 and 我的 tabs, which dial it.
 */
public class CasePresenter extends APPresenter<ICaseView> {

    //获取客服电话
    public void getServicePhone() {
        RequestSubscriber<String> subscriber = new RequestSubscriber<String>(context).bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    // The try/catch keeps an exception thrown by the view's PhoneResult inside
                    // this callback; it is only printed.
                    try {
                        getView().PhoneResult(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only show a toast, which needs the view to be a BaseFragment.
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        // The empty map from getParams gets only the sign, so the request carries no other field.
        noTokenApi.getPhone(paramsMd5(getParams()))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
