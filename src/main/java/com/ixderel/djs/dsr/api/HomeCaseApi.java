/*
 * Declares the list endpoints for the user's documents, legal consultations and litigation cases.
 * Each one posts the map as form fields and returns the raw body as a String Observable.
 */
package com.ixderel.djs.dsr.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeCaseApi {
    /**
     * Paths are sent exactly as written, including the capital D in Document.
     */
    @FormUrlEncoded
    @POST(value = "user/Document/document_list")
    Observable<String> getDocumentPersonList(@FieldMap() Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "user/consult/consult_list")
    Observable<String> getLegalAdviceList(@FieldMap() Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "user/litigation/litigation_list")
    Observable<String> getMyCaseList(@FieldMap() Map<String, Object> map);
}
