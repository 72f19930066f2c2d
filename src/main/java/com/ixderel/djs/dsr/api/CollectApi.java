/*
 * Declares the favourites endpoints (list, remove and add) as Retrofit form POSTs that return
 * typed, parsed results.
 */
package com.ixderel.djs.dsr.api;

import com.ixderel.djs.dsr.activity.model.InformationBean;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CollectApi {
    @FormUrlEncoded
    @POST(value = "api/center/collect_list")
    Call<DataBeanResultForListObject<InformationBean>> getCollectList(@FieldMap() Map<String, String> map);

    /**
     * The same three paths are also declared in YesTokenApi, where they return raw String
     * Observables.
     */
    @FormUrlEncoded
    @POST(value = "api/center/del_collect")
    Call<ResultStatus> delCollect(@FieldMap() Map<String, String> map);

    @FormUrlEncoded
    @POST(value = "api/center/collect")
    Call<ResultStatus> addCollect(@FieldMap() Map<String, String> map);
}
