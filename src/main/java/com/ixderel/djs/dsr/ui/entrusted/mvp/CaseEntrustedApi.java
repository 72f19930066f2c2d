/*
 * Retrofit endpoints for entrusted cases: the question and answer list, case details, and
 * accepting or refusing a case. Each one posts form fields taken from the caller's map and returns
 * a Call that must still be run.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseEntrustedDetailsBean;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.IssueBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CaseEntrustedApi {

    /**
     * 获取答案列表
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("user/litigation/get_problem")
    Call<DataBeanResultForListObject<IssueBean>> getQuestionList(@FieldMap Map<String, String> data);

    /**
     * 获取委托案件详情
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("user/litigation/litigation_info")
    Call<DataBeanResultForObject<CaseEntrustedDetailsBean>> getEntrustedDetails(
            @FieldMap Map<String, String> data);

    /**
     * 接受或拒绝委托案件
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("user/litigation/accept_litigation")
    Call<DataBeanResultForObject<String>> setAcceptOrRefuse(
            @FieldMap Map<String, String> data);
}
