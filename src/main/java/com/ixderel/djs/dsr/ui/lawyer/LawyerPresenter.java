/*
 * Runs two lawyer requests, one loading lawyers for a city and ct_id and one submitting question
 * content, and reports each to a LawyerView. Each public method puts its fields into the
 * presenter's parameter map and starts an AsyncStringData tagged with its own request code.
 * onAsyncResult switches on that code to pick the matching Retrofit call, and the call's callback
 * unwraps the response data for the view.
 */
package com.ixderel.djs.dsr.ui.lawyer;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class LawyerPresenter extends AbBaseMvpPresenter<LawyerView> implements OnAsyncForResult {
    /**
     * These request codes route async results in onAsyncResult. Each must be distinct, or one
     * request would go to the other's endpoint.
     */
    private final int
            /** 获取律师**/
            GET_LAWYER_LIST = 0;
    private final int COMMIT_CONTENT = 1;

    public LawyerPresenter(Context context) {
        super(context);
    }

    public void getLawyerList(String city,String ct_id){
        getMaps().put("city_id",city);
        getMaps().put("ct_id",ct_id);

        new AsyncStringData(this, GET_LAWYER_LIST)
                .setToken(mContext)
                .execute(getMaps());
    }

    public void commitContent(String json){
        getMaps().put("content",json);
        new AsyncStringData(this, COMMIT_CONTENT)
                .setToken(mContext)
                .execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> maps, int requestCode) throws Exception {
        // A code that matches neither case is ignored, and no request is made.
        switch (requestCode){
            case GET_LAWYER_LIST:
                getList(maps);
                break;
            case COMMIT_CONTENT:
                commit(maps);
                break;
        }
    }

    private void getList(Map<String, String> maps){
        Call<DataBeanResultForListObject<LawyerInfoBean>> call = buildApi(LawyerApi.class).getLawyerList(maps);
        call.enqueue(new AbCallback<DataBeanResultForListObject<LawyerInfoBean>>(getView(),maps) {
            @Override
            public void onResponse(Call<DataBeanResultForListObject<LawyerInfoBean>> call, Response<DataBeanResultForListObject<LawyerInfoBean>> response) {
                super.onResponse(call, response);
                try {
                    // If the body is null, the resulting exception is caught and printed, and the
                    // view gets no callback.
                    getView().onLawyerListForResult(response.body().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void commit(Map<String,String> maps){
        Call<DataBeanResultForObject<String>> call = buildApi(LawyerApi.class).commitContent(maps);
        call.enqueue(new AbCallback<DataBeanResultForObject<String>>(getView(),maps) {
            @Override
            public void onResponse(Call<DataBeanResultForObject<String>> call, Response<DataBeanResultForObject<String>> response) {
                super.onResponse(call, response);
                try {
                    // Only the data part of the response is handed on, which here is a string.
                    getView().onCommitForResult(response.body().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
