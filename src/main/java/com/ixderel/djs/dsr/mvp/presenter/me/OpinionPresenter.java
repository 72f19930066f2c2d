/*
 * Sends a feedback text for a user and tells the view when it succeeds, or shows a toast with the
 * error. The user id comes from the caller and the token from getToken. With user_role 0 they go
 * through paramsMd5 to yesTokenApi.onFeedBack, which runs on the io scheduler with callbacks on
 * the Android main thread.
 */
package com.ixderel.djs.dsr.mvp.presenter.me;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.me.IOpinionView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OpinionPresenter extends APPresenter<IOpinionView> {
    public void onFeedBack(String content, String user_id) {
        RequestSubscriber<String> requestSubscriber = new RequestSubscriber<>(context);
        requestSubscriber.bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    // The reply content is not read. Any value that reaches onNext counts as
                    // success.
                    getView().onFeedBackResultSuccess();

                }
            }

            @Override
            public void onError(Throwable e) {
                // The cast requires the view to be a BaseFragment. Otherwise showing the error
                // would throw instead.
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        params.put("user_id", user_id);
        params.put("feedback_content", content);
        params.put("token", getToken());
        params.put("user_role", 0);
        yesTokenApi.onFeedBack(paramsMd5(params)).map(new HttpResultStringFunc<>()).subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread()).subscribe(requestSubscriber);
    }
}
