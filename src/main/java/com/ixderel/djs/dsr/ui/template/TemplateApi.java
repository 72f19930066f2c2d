package com.ixderel.djs.dsr.ui.template;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.pay.mvp.model.RequestPayBean;
import com.ixderel.djs.dsr.ui.template.model.TemplateDownloadBean;
import com.ixderel.djs.dsr.ui.template.model.TemplateListBean;
import com.ixderel.djs.dsr.ui.template.model.TemplateListDetailsBean;
import com.ixderel.djs.dsr.ui.template.model.TemplateType;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 文档模版Api布局
 */
public interface TemplateApi {

    //    模版列表
    @FormUrlEncoded
    @POST("/user/goods/goods_list")
    Call<DataBeanResultForListObject<TemplateListBean>> getGoodsList(@FieldMap Map<String, String> params);

    //    模版分类
    @FormUrlEncoded
    @POST("/user/goods/type_list")
    Call<DataBeanResultForListObject<TemplateType>> getGoodsType(@FieldMap Map<String, String> params);

    //    获取模版系详情
    @FormUrlEncoded
    @POST("user/goods/goods_info")
    Call<DataBeanResultForObject<TemplateListDetailsBean>> getGoodsInfo(@FieldMap Map<String, String> params);

    //    获取用户积分
    @FormUrlEncoded
    @POST("user/document/get_integral_message")
    Call<DataBeanResultForObject<String>> getIntegral(@FieldMap Map<String, String> params);

    //    创建支付订单
    @FormUrlEncoded
    @POST("/user/goods/pay")
    Call<DataBeanResultForObject<RequestPayBean>> createPay(@FieldMap Map<String, String> params);

//    获取下载地址
    @FormUrlEncoded
    @POST("/user/goods/download")
    Call<DataBeanResultForObject<TemplateDownloadBean>> getDownlodUrl(@FieldMap Map<String, String> params);

}
