/*
 * Declares user-centre endpoints for adding, removing and listing favourites, listing messages,
 * marking a message read, and sending feedback. The favourites and feedback calls return raw
 * String Observables. The two message calls return typed Retrofit Calls with String-valued maps.
 */
package com.ixderel.djs.dsr.api;

import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.model.me.MessageModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface YesTokenApi {
    /**
     * These favourites paths match CollectApi's. Here the response stays an unparsed string.
     */
    @FormUrlEncoded
    @POST(value = "api/center/del_collect")
    Observable<String> onDeleteCollectionList(@FieldMap() Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "api/center/collect")
    Observable<String> onAddCollectionList(@FieldMap() Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "api/center/collect_list")
    Observable<String> getCollectionList(@FieldMap() Map<String, Object> map);

    /**
     * The message list is parsed into a typed list result, so its JSON must fit MessageModel.
     */
    @FormUrlEncoded
    @POST(value = "api/center/message_list")
    Call<DataBeanResultForListObject<MessageModel>> getMsgList(@FieldMap() Map<String, String> map);

    /**
     * The read-status response is parsed as an object result whose payload is a plain String.
     */
    @FormUrlEncoded
    @POST(value = "api/center/change_message_status")
    Call<DataBeanResultForObject<String>> setMessageRead(@FieldMap() Map<String, String> map);

    /**
     * Feedback is posted as form fields taken from the map, with nothing added here.
     */
    @FormUrlEncoded
    @POST(value = "api/center/feed_back")
    Observable<String> onFeedBack(@FieldMap() Map<String, Object> map);

}
