package com.ixderel.djs.dsr.mvp.presenter.homecase;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.dbdata.request.async.onShowLoadinglistener;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.homecase.MyCaseItemModel;
import com.dalveria.mvp.common.MvpView;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Loads the case list through the callback-style request path and reports loading state to the
 * view.
 */
public class MyCasePresenter extends AbBaseMvpPresenter<MyCasePresenter.CaseListView> implements OnAsyncForResult, onShowLoadinglistener {

    public MyCasePresenter(Context context) {
        super(context);
    }
    /**
     * page stays at 1 because nothing here changes it, so every call asks for the same first page
     * of 10.
     */
    private int page = 1;
    private int pageSize = 10;
    //获取所有案件列表
    public void getMyCaseList(boolean pullRefresh) {
        // mLoadingMethod is LOADING_REFRESH for pull-to-refresh and LOADING_STATE otherwise; the
        // same value is passed to loadStatus, showLoading and showError, so those calls all use
        // the mode of the last request.
        mLoadingMethod = pullRefresh ? MvpView.LOADING_REFRESH : MvpView.LOADING_STATE;
        // Values are turned into strings because the field map holds only strings.
        getMaps().put("page", page + "");
        getMaps().put("pagesize", pageSize + "");
        // This presenter is both the result handler and the loading listener, so showLoading is
        // called back on it.
        new AsyncStringData(this, 0)
                .setToken(mContext)
                .setLoadinglistener(this)
                .execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> params, int requestCode) throws Exception {
        mCall = buildApi(ListApi.class).getCaseList(params);
        mCall.enqueue(new AbCallback<DataBeanResultForListObject<MyCaseItemModel>>(getView(), params) {
            @Override
            public void onResponse(Call<DataBeanResultForListObject<MyCaseItemModel>> call, Response<DataBeanResultForListObject<MyCaseItemModel>> response) {
                super.onResponse(call, response);
                try {
                    // A missing body or a null list throws here and is sent to showError with the
                    // current loading method.
                    // loadStatus gets the number of items received, so 0 and 10 items can be told
                    // apart.
                    loadStatus(MyCasePresenter.this.mLoadingMethod, false, response.body().getData().size());
                    MyCasePresenter.this.getView().getCaseListResult(response.body().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                    MyCasePresenter.this.getView().showError(MyCasePresenter.this.mLoadingMethod, e, e.getMessage());
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // -1 is passed as the count because no items are known yet while loading.
        getView().showLoading(mLoadingMethod, true, -1);
    }

    public interface CaseListView extends MvpView {
        void getCaseListResult(List<MyCaseItemModel> itemModels) throws Exception;
    }

    protected interface ListApi {
        @FormUrlEncoded
        @POST("user/litigation/litigation_list")
        Call<DataBeanResultForListObject<MyCaseItemModel>> getCaseList(@FieldMap Map<String, String> map);
    }

}
