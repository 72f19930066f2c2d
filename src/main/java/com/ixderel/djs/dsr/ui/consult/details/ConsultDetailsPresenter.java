/*
 * Loads one consultation for ConsultDetailsView. getDetails stores the id in the shared parameter
 * map and starts an async task that calls back onAsyncResult with the prepared parameters.
 * onAsyncResult then sends the Retrofit request and hands the response data to the view's
 * detailsForResult.
 */
package com.ixderel.djs.dsr.ui.consult.details;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.consult.ConsultApi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ConsultDetailsPresenter extends AbBaseMvpPresenter<ConsultDetailsView> implements OnAsyncForResult {

    /**
     * Request code passed to the async task; onAsyncResult does not check it.
     */
    private static final int DETAILS = 1;

    public ConsultDetailsPresenter(Context context) {
        super(context);
    }

    public void getDetails(String consult_id) {
        // Reuses the map from getMaps, so a repeated call overwrites consult_id instead of adding
        // a second key.
        getMaps().put("consult_id", consult_id);
        new AsyncStringData(this, DETAILS).setToken(mContext).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> params, int what) throws Exception {
        Call<DataBeanResultForObject<ConsultDetailsBean>> call = buildApi(ConsultApi.class).getConsultDetails(params);
        // enqueue runs the call asynchronously, and AbCallback's own onResponse runs before the
        // view is updated.
        call.enqueue(new AbCallback<DataBeanResultForObject<ConsultDetailsBean>>(getView(), params) {
            @Override
            public void onResponse(Call<DataBeanResultForObject<ConsultDetailsBean>> call, Response<DataBeanResultForObject<ConsultDetailsBean>> response) {
                super.onResponse(call, response);
                try {
                    // A null body, or any exception thrown by detailsForResult, is printed and
                    // dropped.
                    getView().detailsForResult(response.body().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
