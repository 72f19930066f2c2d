/*
 * Backs a service-order form with two independent requests. getDocumentTypeList loads the types
 * for a document_type through the RxJava pipeline and hands them to the view as an ArrayList.
 * onReleaseService builds the order fields from a PersonServiceReleaseParams and passes them
 * through paramsMd5. It then turns every value into a string, posts them to PayApi.createDoc with
 * a plain Retrofit callback and reports the server message back to the view.
 */
package com.ixderel.djs.dsr.mvp.presenter.personalityservice;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.net.BaseHttpUtil;
import com.like.longshaolib.net.helper.HttpResultStringFunc;
import com.like.longshaolib.net.helper.RequestSubscriber;
import com.like.longshaolib.net.inter.SubscriberOnNextListener;
import com.like.longshaolib.util.GSONUtil;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.model.params.PersonServiceReleaseParams;
import com.ixderel.djs.dsr.mvp.APPresenter;
import com.ixderel.djs.dsr.mvp.view.personalityservice.IPersonalitySetpFristView;
import com.ixderel.djs.dsr.ui.documents.edit.DocTypeListBean;
import com.ixderel.djs.dsr.ui.pay.mvp.PayApi;
import com.ixderel.djs.dsr.ui.pay.mvp.model.RequestPayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The older individual-service form: loads the service types and sends the filled-in order.
 */
public class PersonalitySetpFristPresenter extends APPresenter<IPersonalitySetpFristView> {

    public void getDocumentTypeList(int type) {
        RequestSubscriber<String> subscriber = new RequestSubscriber<String>(context).bindCallbace(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    // The parsed list is copied into a new ArrayList before it reaches the view.
                    getView().onGetDocumentTypeListResult(new ArrayList<>(GSONUtil.getEntityList(s, DocTypeListBean.class)));
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error only raises a toast, and the view must be a BaseFragment for the cast.
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(e.getMessage());
                }
            }
        });
        Map<String, Object> params = getParams();
        params.put("document_type", type);
        homeMainApi.getDocumentTypeList(paramsMd5(params))
                .map(new HttpResultStringFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * release must hold a type entry and an area entry. A null in either throws before any request
     * is made.
     */
    public void onReleaseService(PersonServiceReleaseParams release) {
        Map<String, Object> params = getParams();
        params.put("document_type", release.getTypeListBean().getDt_type());
        params.put("dt_id", release.getTypeListBean().getDt_id());
        // pay_type and user_role are fixed at 0. The user id and token are read from the base
        // presenter when this runs.
        params.put("pay_type", 0);
        params.put("document_content", release.getDescription_content());
        params.put("document_ship_name", release.getUserName());
        params.put("document_ship_hpone", release.getUserPhone());
        // The merged area name and the typed place are joined with no separator, so an area "X"
        // and a place "Y" are sent as "XY".
        params.put("document_ship_address", release.getAreaBean().getMergename() + release.getUserPlace());
        params.put("user_id", getUserId());
        params.put("token", getToken());
        params.put("user_role", 0);
        Map<String, String> fields = new HashMap<>();
        // createDoc takes a map of strings, so each signed value is converted with String.valueOf.
        // An int 0 becomes "0", and a null value becomes the text "null".
        for (Map.Entry<String, Object> e : paramsMd5(params).entrySet()) {
            fields.put(e.getKey(), String.valueOf(e.getValue()));
        }
        // This call bypasses the RxJava pipeline, so Retrofit's own callback thread delivers the
        // result, and no HttpResultStringFunc step is applied.
        BaseHttpUtil.getIntance().createApi(PayApi.class).createDoc(fields).enqueue(new Callback<DataBeanResultForObject<RequestPayBean>>() {
            @Override
            public void onResponse(Call<DataBeanResultForObject<RequestPayBean>> call, Response<DataBeanResultForObject<RequestPayBean>> response) {
                // Only a response with a body reaches the view, with the server message as the
                // result. A response without a body produces no view call.
                if (isViewAttached() && response.body() != null) {
                    getView().onReleaseResult(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<DataBeanResultForObject<RequestPayBean>> call, Throwable t) {
                if (isViewAttached()) {
                    ((BaseFragment) getView()).showToast(t.getMessage());
                }
            }
        });
    }
}
