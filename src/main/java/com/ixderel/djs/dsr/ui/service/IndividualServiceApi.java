/*
 * Retrofit declaration that fetches a document list sent as form fields; the path has no leading
 * slash, so it resolves relative to the configured base URL.
 */
package com.ixderel.djs.dsr.ui.service;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.homecase.DocumentItemModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IndividualServiceApi {
    @FormUrlEncoded
    @POST("user/Document/document_list")
    Call<DataBeanResultForListObject<DocumentItemModel>> getDocumentPersonList(@FieldMap Map<String,String> maps);
}
