/*
 * Fetches the case types below a parent id in two steps. getCaseTypeList puts ct_id into the
 * presenter's shared map and starts AsyncStringData with request code 0, which later calls
 * onAsyncResult with the prepared map. That callback sends the map through the CaseProgressApi
 * Retrofit call and passes the body's data list to the view.
 */
package com.ixderel.djs.dsr.mvp.presenter.homemain;

import com.dalveria.mvp.common.MvpView;
import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.ConsultCaseTypeBean;
import com.ixderel.djs.dsr.ui.entrusted.mvp.type.CaseProgressApi;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the case types that head the Q&A tabs.
 */
public class InterlocutionListPresenter extends AbBaseMvpPresenter<InterlocutionListPresenter.InterlocutionListView> implements OnAsyncForResult {

    /**
     * 获取案件类型
     * @param ctId 上级类型id, "0" 为顶级
     */
    public void getCaseTypeList(String ctId) {
        getMaps().put("ct_id", ctId);
        // The request code 0 is never read in onAsyncResult, which handles every result the same
        // way.
        new AsyncStringData(this, 0).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> maps, int requestCode) throws Exception {
        mCall = buildApi(CaseProgressApi.class).getCaseTypeList(maps);
        mCall.enqueue(new AbCallback<DataBeanResultForListObject<ConsultCaseTypeBean>>(getView(), maps) {
            @Override
            public void onResponse(Call<DataBeanResultForListObject<ConsultCaseTypeBean>> call, Response<DataBeanResultForListObject<ConsultCaseTypeBean>> response) {
                super.onResponse(call, response);
                // If the body is missing, or the view's method throws (it declares throws
                // Exception), the exception is caught and only printed, and the view receives no
                // list.
                try {
                    getView().onCaseTypeListForResult(response.body().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface InterlocutionListView extends MvpView {
        void onCaseTypeListForResult(List<ConsultCaseTypeBean> list) throws Exception;
    }
}
