/*
 * Declares the Retrofit endpoint that posts form-encoded fields to the area list API and returns a
 * wrapped list of district beans.
 */
package com.ixderel.djs.dsr.ui.district;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DistrictApi {

    @FormUrlEncoded
    @POST("api/index/area_list")
    Call<DataBeanResultForListObject<DistrictBean>> getDistrictList(@FieldMap Map<String, String> params);
}
