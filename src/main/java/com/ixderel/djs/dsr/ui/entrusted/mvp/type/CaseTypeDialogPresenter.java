/*
 * Fetches the case type list for a given ct_id and hands it to a CaseTypeView. getCaseTypeList
 * puts the id into the presenter's parameter map and starts an AsyncStringData with request code
 * 0, with this presenter as its loading listener. The parameters come back through onAsyncResult,
 * which issues the Retrofit call and passes the response body to the view.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.type;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.dbdata.request.async.onShowLoadinglistener;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.ConsultCaseTypeBean;
import com.dalveria.mvp.common.MvpView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 委托类型presenter
 */

public class CaseTypeDialogPresenter extends AbBaseMvpPresenter<CaseTypeView> implements onShowLoadinglistener, OnAsyncForResult {
    public CaseTypeDialogPresenter(Context context) {
        super(context);
    }

    /**
     * 获取委托类型
     * @param ct_id
     */
    public void getCaseTypeList(String ct_id) {
        getMaps().put("ct_id",ct_id);
        new AsyncStringData(this, 0)
                .setLoadinglistener(this)
                .setToken(mContext)
                .execute(getMaps());
    }

    @Override
    public void showLoading() {
        // Shows the view's loading state, passing MvpView.NONE, true and -1 through to the view
        // unchanged.
        getView().showLoading(MvpView.NONE,true,-1);
    }

    @Override
    public void onAsyncResult(Map<String, String> maps, int requestCode) throws Exception {
        mCall = buildApi(CaseProgressApi.class).getCaseTypeList(maps);
        mCall.enqueue(new AbCallback<DataBeanResultForListObject<ConsultCaseTypeBean>>(getView(), maps) {
            @Override
            public void onResponse(Call<DataBeanResultForListObject<ConsultCaseTypeBean>> call, Response<DataBeanResultForListObject<ConsultCaseTypeBean>> response) {
                // super.onResponse runs the shared AbCallback handling before the body reaches the
                // view. Any exception the view throws is caught and printed, so it does not escape
                // the callback.
                super.onResponse(call, response);
                try {
                    getView().getCaseTypeForResult(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
