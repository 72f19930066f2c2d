/*
 * Loads a list one page at a time for IDocumentPersonView. The page counter is shared between
 * calls: a refresh resets it, and a load-more advances it before the request. The page, the user's
 * id and token and the list type are signed and sent through homeCaseApi. The reply is parsed into
 * a list of DocumentItemModel on the main thread.
 */
package com.ixderel.djs.dsr.mvp.presenter.homecase;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.homecase.DocumentItemModel;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.homecase.IDocumentPersonView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Pages through the user's written documents (type 0) or individual services (type 1).
 */
public class DocumentPersonPresenter extends APPresenter<IDocumentPersonView> {
    /**
     * The counter lives across calls, and pageSize 10 is sent as pagesize on every request.
     */
    private int page = 1, pageSize = 10;

    public void getDocumentPersonList(int documentType, final boolean isRefresh) {
        // For example, a refresh requests page 1, and two load-mores after it request pages 2 and
        // 3.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        RequestSubscriber<String> subscriber = new RequestSubscriber<>(context);
        // Turns the subscriber's dialog off here, unlike the other presenters, which keep the
        // default.
        subscriber.isShowDilog(false);
        subscriber.bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    // isRefresh is passed through so the view knows which kind of load this list
                    // answers.
                    getView().onGetDocumentPersonResult(GSONUtil.getEntityList(s, DocumentItemModel.class), isRefresh);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // On error the view is told to stop its refresh or load-more before the
                    // message is shown.
                    getView().onStopRefreshOrLoadmore();
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        // document_type and user_role are sent as ints here, while the account presenters send
        // strings.
        params.put("document_type", documentType);
        params.put("page", page);
        params.put("pagesize", pageSize);
        // getUserId and getToken give "" when no account is stored, and the request is still sent.
        params.put("user_id", getUserId());
        params.put("token", getToken());
        params.put("user_role", 0);
        homeCaseApi.getDocumentPersonList(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
