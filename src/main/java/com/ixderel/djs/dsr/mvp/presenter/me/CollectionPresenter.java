/*
 * Fetches one page of the user's collected items and reports it to a CollectView. getCollectList
 * stores in mLoadingMethod whether the load is a pull refresh or a state load. It then puts page
 * and pagesize into the map from getMaps and starts an AsyncStringData task with request id 0, set
 * up with setToken(mContext) and with this presenter as its loading listener. onAsyncResult posts
 * the map it receives to the collect_list endpoint through Retrofit. mLoadingMethod is then used
 * for the loading indicator, the load status and the error display.
 */
package com.ixderel.djs.dsr.mvp.presenter.me;

import android.content.Context;

import com.ixderel.djs.dsr.activity.model.InformationBean;
import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.dbdata.request.async.onShowLoadinglistener;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.dalveria.mvp.common.MvpView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class CollectionPresenter extends AbBaseMvpPresenter<CollectionPresenter.CollectView> implements
        onShowLoadinglistener, OnAsyncForResult {

    public CollectionPresenter(Context context) {
        super(context);
    }

    public void getCollectList(int page, int pagesize, boolean pullRefresh) {
        if (pullRefresh)
            mLoadingMethod = MvpView.LOADING_REFRESH;
        else mLoadingMethod = MvpView.LOADING_STATE;
        getMaps().put("page", String.valueOf(page));
        getMaps().put("pagesize", String.valueOf(pagesize));
        new AsyncStringData(this, 0).setToken(mContext)
                .setLoadinglistener(this).execute(getMaps());
    }

    /**
     * Shows loading in the mode chosen by the last getCollectList call.
     */
    @Override
    public void showLoading() {
        getView().showLoading(mLoadingMethod, true, -1);
    }

    @Override
    public void onAsyncResult(Map<String, String> maps, int requestId) throws Exception {
        mCall = buildApi(CollectApi.class).getCollectList(maps);
        mCall.enqueue(new AbCallback(getView(), maps) {
            @Override
            public void onResponse(Call call, Response response) {
                super.onResponse(call, response);
                try {
                    // The body is cast to the list result type. A null body or null data makes
                    // size() throw, and the catch below turns that into showError with the same
                    // loading mode.
                    DataBeanResultForListObject<InformationBean> data = (DataBeanResultForListObject<InformationBean>) response.body();
                    // Passes the number of returned items, for example 0 for an empty page, to
                    // loadStatus before the data reaches the view.
                    loadStatus(mLoadingMethod, false,
                            data.getData().size());
                    getView().getCollectListForResult(
                            data);
                } catch (Exception e) {
                    e.printStackTrace();
                    getView().showError(mLoadingMethod, e, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                // super.onFailure runs first. The error is then shown in the same loading mode the
                // request was made with.
                super.onFailure(call, throwable);
                getView().showError(mLoadingMethod, throwable, throwable.getMessage());
            }
        });
    }

    /**
     * View contract. Its result method may throw, and such exceptions are caught in onResponse and
     * reported through showError.
     */
    public interface CollectView extends MvpView {
        public void getCollectListForResult(
                DataBeanResultForListObject<InformationBean> data) throws Exception;
    }

    /**
     * Retrofit interface: a form-encoded POST to api/center/collect_list, with each map entry sent
     * as a form field.
     */
    protected interface CollectApi {
        @POST("api/center/collect_list")
        @FormUrlEncoded
        public Call<DataBeanResultForListObject<InformationBean>> getCollectList(
                @FieldMap Map<String, String> maps);
    }
}
