/*
 * The one Retrofit of the rx request path, built on first use on the configured API_HOST: string
 * bodies through the scalars converter, typed bodies through Gson, and RxJava 2 Observables as
 * call results.
 */
package com.like.longshaolib.net;

import com.like.longshaolib.app.LongshaoAPP;
import com.like.longshaolib.app.config.ConfigType;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseHttpUtil {

    /**
     * Volatile, so the double-checked lock in getIntance publishes a fully built instance.
     */
    private static volatile BaseHttpUtil sInstance;
    private final Retrofit retrofit;

    private BaseHttpUtil() {
        // Connect, read and write each time out after 15 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .build();
        // API_HOST is read only here, on first use, so LongshaoAPP.configure must run before
        // getIntance; Retrofit rejects a null base URL. Scalars comes before Gson so String bodies
        // are read as raw text and other types go to Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl((String) LongshaoAPP.getConfiguration(ConfigType.API_HOST))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from building two.
     */
    public static BaseHttpUtil getIntance() {
        if (sInstance == null) {
            synchronized (BaseHttpUtil.class) {
                if (sInstance == null) {
                    sInstance = new BaseHttpUtil();
                }
            }
        }
        return sInstance;
    }

    public <T> T createApi(Class<T> service) {
        // Retrofit builds a proxy that implements the interface's annotated methods.
        return retrofit.create(service);
    }
}
