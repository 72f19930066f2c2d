package com.ixderel.djs.dsr.ui.lawyer;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * api
 */

public interface LawyerApi {
    /**
     * 获取律师列表
     */
    @FormUrlEncoded
    @POST("user/litigation/lawyer")
    Call<DataBeanResultForListObject<LawyerInfoBean>> getLawyerList(@FieldMap Map<String,String> params);

    /**
     * 提交问题内容
     */
    @FormUrlEncoded
    @POST("user/litigation/send_litigation")
    Call<DataBeanResultForObject<String>> commitContent(@FieldMap Map<String,String> param);
}
