package com.ixderel.djs.dsr.wxapi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface TokenApi {
    /** WeChat OAuth host; the system property wx.api.host points it elsewhere (e.g. a local stand-in). */
    String HOST = System.getProperty("wx.api.host", "https://api.weixin.qq.com/");

    @GET
    Call<TokenBean> getToken(@Url String url, @QueryMap Map<String, String> options);
}
