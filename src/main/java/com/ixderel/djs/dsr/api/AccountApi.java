/*
 * Declares the Retrofit form-POST endpoints for sign-in, registration, login, password change and
 * the order list. Each entry of the passed map becomes one form field.
 */
package com.ixderel.djs.dsr.api;

import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountApi  {
    /**
     * This is the only call here with a typed, parsed response and a String-valued map. Its
     * leading slash makes Retrofit resolve the path from the host root, not under the base URL's
     * path.
     */
    @FormUrlEncoded
    @POST(value = "/user/Logreg/third_login")
    Call<DataBeanResultForObject<UserModel>> wechatLogin(@FieldMap() Map<String,String> map);



    /**
     * The remaining endpoints return the raw body as a String Observable, which the caller parses.
     */
    @FormUrlEncoded
    @POST(value = "user/logreg/register")
    Observable<String> onRegister(@FieldMap() Map<String, Object> map);


    @FormUrlEncoded
    @POST(value = "user/logreg/login")
    Observable<String> onLogin(@FieldMap() Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "user/order/order_list")
    Observable<String> getBillList(@FieldMap() Map<String, Object> map);


    @FormUrlEncoded
    @POST(value = "user/logreg/edit_password")
    Observable<String> onModifyPassword(@FieldMap() Map<String, Object> map);



}
