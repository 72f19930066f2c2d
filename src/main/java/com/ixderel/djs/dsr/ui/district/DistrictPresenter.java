/*
 * Presenter that fetches the child districts of a given id and delivers them to its DistrictView.
 * getDistrictList stores the id in the shared parameter map and hands the map to AsyncStringData,
 * with this presenter as the callback. onAsyncResult then posts those params to the area list
 * endpoint and passes the returned data to the view.
 */
package com.ixderel.djs.dsr.ui.district;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DistrictPresenter extends AbBaseMvpPresenter<DistrictView> implements OnAsyncForResult {
    public DistrictPresenter(Context context) {
        super(context);
    }

    public void getDistrictList(String districtId) {
        getMaps().put("id", districtId);
        new AsyncStringData(this, 0).setToken(mContext).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> params, int requestCode) throws Exception {
        Call<DataBeanResultForListObject<DistrictBean>> districtList = buildApi(DistrictApi.class).getDistrictList(params);
        districtList.enqueue(new AbCallback<DataBeanResultForListObject<DistrictBean>>(getView(), params) {
            @Override
            public void onResponse(Call<DataBeanResultForListObject<DistrictBean>> call, Response<DataBeanResultForListObject<DistrictBean>> response) {
                super.onResponse(call, response);
                try {
                    // A null body or a failure in the view throws here and is only printed, so the
                    // view gets no result.
                    getView().districtForResult(response.body().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
