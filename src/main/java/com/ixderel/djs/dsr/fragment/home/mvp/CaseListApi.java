/*
 * Declares two form-encoded POST calls in which each map entry becomes one form field; the list
 * call returns a list of CaseBean and the detail call a single CaseListDetailsBean.
 */
package com.ixderel.djs.dsr.fragment.home.mvp;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

interface CaseListApi {
    @POST("user/successful/successful")
    @FormUrlEncoded
    Call<DataBeanResultForListObject<CaseBean>> getCaseList(@FieldMap Map<String, String> fields);
    @POST("user/successful/successful_info")
    @FormUrlEncoded
    Call<DataBeanResultForObject<CaseListDetailsBean>> getCaseDetails(@FieldMap Map<String, String> field);
}
