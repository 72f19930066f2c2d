/*
 * Declares endpoints for questions and their details, for submitting an evaluation, for document
 * types, for the lawyer list and evaluations, and for selected consultations. Each one posts the
 * map as form fields and returns the raw String body for the caller to parse.
 */
package com.ixderel.djs.dsr.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeMainApi {
    @FormUrlEncoded
    @POST(value = "user/Question/question_list")
    Observable<String> getInterlocutionList(@FieldMap() Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "user/Question/question_detail")
    Observable<String> getInterlocutionDetail(@FieldMap() Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "user/evaluate/add_evaluate")
    Observable<String> sendEvaluate(@FieldMap() Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "user/Document/type_list")
    Observable<String> getDocumentTypeList(@FieldMap() Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "user/waiter/get_list")
    Observable<String> getLawyerList(@FieldMap() Map<String, Object> map);

    /**
     * Despite its name, this call posts to the waiter-evaluate path, so its response is whatever
     * that endpoint returns.
     */
    @FormUrlEncoded
    @POST(value = "user/waiter/get_waiter_evaluate")
    Observable<String> getLawyerDetail(@FieldMap() Map<String, Object> map);




    /**
     * Its parameters are the caller's map entries only, and none are added here.
     */
    @FormUrlEncoded
    @POST(value = "user/consult/select_consult")
    Observable<String> getSelectedConList(@FieldMap() Map<String, Object> map);
}
