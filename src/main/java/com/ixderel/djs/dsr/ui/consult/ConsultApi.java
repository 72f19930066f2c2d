/*
 * Declares the Retrofit calls for consults. Each call is a form-encoded POST whose fields come
 * from a string map, and each returns a Call that the caller executes or enqueues.
 */
package com.ixderel.djs.dsr.ui.consult;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.model.homecase.LegalAdviceItemModel;
import com.ixderel.djs.dsr.ui.consult.details.ConsultDetailsBean;
import com.ixderel.djs.dsr.ui.consult.edit.pay.ConsulAliPayResultBean;
import com.ixderel.djs.dsr.ui.consult.edit.pay.ConsulWeChatPayResultBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Three methods post to the same send_consult path and differ only in their result type: a string,
 * a WeChat pay bean or an Alipay pay bean. The caller picks the method whose type matches the
 * response it expects. getConsultList posts to consult_list and returns a list of
 * LegalAdviceItemModel.
 */
public interface ConsultApi {
    /**
     * 免费咨询列表
     */
    @POST("user/consult/consult_list")
    @FormUrlEncoded
    Call<DataBeanResultForListObject<LegalAdviceItemModel>> getConsultList(
            @FieldMap Map<String, String> map);

    /**
     * 发起咨询
     */
    @POST("user/consult/send_consult")
    @FormUrlEncoded
    Call<DataBeanResultForObject<String>> createConsult(
            @FieldMap Map<String, String> map);

    /**
     * 微信发起咨询
     */
    @POST("user/consult/send_consult")
    @FormUrlEncoded
    Call<DataBeanResultForObject<ConsulWeChatPayResultBean>> createConsultWeChat(
            @FieldMap Map<String, String> map);

    /**
     * 支付宝发起咨询
     */
    @POST("user/consult/send_consult")
    @FormUrlEncoded
    Call<DataBeanResultForObject<ConsulAliPayResultBean>> createConsultAliPay(
            @FieldMap Map<String, String> map);

    /**
     * 咨询单详情
     */
    @POST("user/consult/consult_info")
    @FormUrlEncoded
    Call<DataBeanResultForObject<ConsultDetailsBean>> getConsultDetails(
            @FieldMap Map<String, String> map);

}
