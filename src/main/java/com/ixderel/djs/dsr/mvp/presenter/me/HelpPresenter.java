/*
 * Requests the help text and passes the reply to the attached view, or shows a toast with the
 * error message. The request goes through noTokenApi with params from getParams plus a client
 * value of 0, passed through paramsMd5. It runs on the io scheduler and is observed on the Android
 * main thread.
 */
package com.ixderel.djs.dsr.mvp.presenter.me;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.me.IHelpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HelpPresenter extends APPresenter<IHelpView> {

    public void getHelpContent() {
        RequestSubscriber<String> requestSubscriber = new RequestSubscriber<>(context).bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    // Nothing is parsed here. The string left after HttpResultStringFunc reaches
                    // the view as it is.
                    getView().onGetHelpContentResult(s);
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
        params.put("client", 0);
        noTokenApi.getHelpContent(paramsMd5(params)).map(new HttpResultStringFunc<>()).subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread()).subscribe(requestSubscriber);
    }
}
