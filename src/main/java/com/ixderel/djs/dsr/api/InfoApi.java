/*
 * Declares typed Retrofit calls for the news type list and for one news item's details.
 */
package com.ixderel.djs.dsr.api;

import com.ixderel.djs.dsr.activity.model.InformationDetailsBean;
import com.ixderel.djs.dsr.activity.model.InformationType;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InfoApi {
    //获取资讯类型接口
    @FormUrlEncoded
    @POST(value = "/api/index/news_type")
    Call<DataBeanResultForListObject<InformationType>> getTypeList(@Field("") String  data);


    /**
     * This is the same news_info path that NoTokenApi.getInformationDetail uses, but here the body
     * is parsed into a typed result rather than returned as a raw string.
     */
    @FormUrlEncoded
    @POST(value = "api/index/news_info")
    Call<DataBeanResultForObject<InformationDetailsBean>> getDetails(@FieldMap() Map<String, String> map);

}
