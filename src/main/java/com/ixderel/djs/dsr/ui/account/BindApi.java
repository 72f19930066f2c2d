/*
 * Retrofit endpoints for linking a WeChat login to a phone account. A GET to a full URL given per
 * call fetches the WeChat profile, and two form-encoded POSTs bind the phone and send an SMS code.
 */
package com.ixderel.djs.dsr.ui.account;

import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface BindApi {

    /**
     * 获取微信用户信息
     *
     * @param maps
     * @return
     */
    @GET
    Call<WechatResultInfoBean> getWechatInfo(@Url String url, @QueryMap Map<String, String> maps);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, unlike the relative
     * path of getCode.
     */
    @FormUrlEncoded
    @POST("/user/Logreg/bind_phone")
    Call<DataBeanResultForObject<UserModel>> bindWechatUserInfo(@FieldMap Map<String, String> params);

    /**
     * @param params
     * @return 发送验证码
     */
    @FormUrlEncoded
    @POST("api/index/get_code")
    Call<DataBeanResultForObject<String>> getCode(@FieldMap Map<String, String> params);

}
