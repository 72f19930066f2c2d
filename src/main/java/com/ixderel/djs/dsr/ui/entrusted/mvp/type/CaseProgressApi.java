/*
 * Declares two form-encoded POST endpoints as Retrofit calls, one for process types and one for
 * case types, each taking its form fields from a string map and returning a list result. It also
 * holds the int constants LAWYER (16) and SPECIALIST (17).
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.type;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseTypeBean;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.ConsultCaseTypeBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 委托流程api
 */

public interface CaseProgressApi {
    /** 律师**/
    int LAWYER = 16;
    /** 专家**/
    int SPECIALIST = 17;

    /**
     * 获取咨询流程
     */
    @FormUrlEncoded
    @POST("/waiter/Litigation/schedule_type")
    Call<DataBeanResultForListObject<CaseTypeBean>> getProgressType(@FieldMap Map<String,String> type);


    /**
     * 获取案件类型
     */
    @FormUrlEncoded
    @POST("/api/index/case_type")
    Call<DataBeanResultForListObject<ConsultCaseTypeBean>> getCaseTypeList(@FieldMap Map<String,String> param);

    /**
     * Source retention means this annotation is discarded at compile time and is never visible at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface entrustType{ }
}
