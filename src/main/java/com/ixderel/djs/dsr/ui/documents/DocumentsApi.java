/*
 * Retrofit declarations for the document endpoints. Both are form-encoded POSTs that take all
 * their fields from the passed map. type_list returns a list of DocTypeListBean, and document_info
 * returns a single DocDetailsBean.
 */
package com.ixderel.djs.dsr.ui.documents;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.documents.details.DocDetailsBean;
import com.ixderel.djs.dsr.ui.documents.edit.DocTypeListBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DocumentsApi {

    // 仲裁、委托类型列表
    @FormUrlEncoded @POST("/user/Document/type_list")
    Call<DataBeanResultForListObject<DocTypeListBean>> getDocTypeList(@FieldMap Map<String, String> maps);

    //委托、仲裁详情
    @FormUrlEncoded @POST("/user/Document/document_info")
    Call<DataBeanResultForObject<DocDetailsBean>> getDocDetails(@FieldMap Map<String, String> maps);
}
