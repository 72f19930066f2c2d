/*
 * Declares the Retrofit endpoint that posts a form-encoded field map to send_document and returns
 * a wrapped RequestPayBean with the payment parameters.
 */
package com.ixderel.djs.dsr.ui.pay.mvp;

import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.pay.mvp.model.RequestPayBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayApi {

    /**
     * 支付, 获取支付的参数信息
     */
    @POST("/user/Document/send_document")
    @FormUrlEncoded
    Call<DataBeanResultForObject<RequestPayBean>> createDoc(@FieldMap Map<String,String> map);
}
