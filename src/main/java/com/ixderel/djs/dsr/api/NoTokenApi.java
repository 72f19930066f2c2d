/*
 * Declares public index endpoints for regions, verification codes, case types, listeners, news,
 * banners, help text and the service phone. Every method posts its map as form fields and returns
 * the raw response body as a String Observable. Parsing and error handling are left to the
 * subscriber.
 */
package com.ixderel.djs.dsr.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NoTokenApi {
    @FormUrlEncoded
    @POST(value = "api/index/area_list")
    Observable<String> getRegionList(@FieldMap() Map<String, Object> map);

    /**
     * The map carries whatever fields the server needs for sending a code, and this interface adds
     * none itself.
     */
    @FormUrlEncoded
    @POST(value = "api/index/get_code")
    Observable<String> sendCode(@FieldMap() Map<String, Object> map);


    @FormUrlEncoded
    @POST(value = "api/index/case_type")
    Observable<String> getCaseTypeList(@FieldMap() Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "api/index/listener_list")
    Observable<String> getListenerList(@FieldMap() Map<String, Object> map);

    /**
     * News list, detail and type share the api/index/news_ prefix. The detail and type paths are
     * also declared in InfoApi with typed results.
     */
    @FormUrlEncoded
    @POST(value = "api/index/news_list")
    Observable<String> getInformationList(@FieldMap() Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "api/index/news_info")
    Observable<String> getInformationDetail(@FieldMap() Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "api/index/news_type")
    Observable<String> getInformationTypeList(@FieldMap() Map<String, Object> map);



    /**
     * Banner list and banner detail are two separate calls, so a detail request needs an
     * identifier that the caller takes from the list.
     */
    @FormUrlEncoded
    @POST(value = "api/index/banner_list")
    Observable<String> getHomeBannerList(@FieldMap() Map<String, Object> map);


    @FormUrlEncoded
    @POST(value = "api/index/banner_info")
    Observable<String> getHomeBannerDetail(@FieldMap() Map<String, Object> map);


    @FormUrlEncoded
    @POST(value = "api/index/get_help")
    Observable<String> getHelpContent(@FieldMap() Map<String, Object> map);

    /**
     * Unlike the others here, this path begins with a slash, so Retrofit resolves it from the host
     * root rather than under the base URL's path.
     */
    @FormUrlEncoded
    @POST(value = "/api/index/get_service_phone")
    Observable<String> getPhone(@FieldMap() Map<String, Object> map);
}
