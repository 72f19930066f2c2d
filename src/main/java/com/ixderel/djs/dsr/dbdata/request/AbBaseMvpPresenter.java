/*
 * A base presenter that builds Retrofit service proxies and cancels its pending request when the
 * view detaches. A subclass gets a service from buildApi, stores the Call it enqueues in mCall,
 * and relies on detachView or cancelRequest to stop it.
 */
package com.ixderel.djs.dsr.dbdata.request;

import android.content.Context;

import com.dalveria.mvp.base.BaseMvpPresenter;
import com.dalveria.mvp.common.MvpView;
import com.like.longshaolib.app.LongshaoAPP;
import com.like.longshaolib.app.config.ConfigType;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public abstract class AbBaseMvpPresenter<V extends MvpView> extends BaseMvpPresenter<V>{

    /**
     * This holds only the most recent call, so an earlier call that was overwritten here is not
     * cancelled on detach.
     */
    protected Call mCall;

    protected Context mContext;

    protected int mLoadingMethod;

    public AbBaseMvpPresenter(Context context) {
        mContext = context;
    }

    public AbBaseMvpPresenter() {
        this(null);
    }

    /**
     * Each call builds a new client with the logging interceptor and 15-second read and write
     * timeouts.
     */
    protected OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                        .addInterceptor(new LogInterceptor())
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .build();

    }

    protected <T> T buildApi(Class<T> service) {
        // Retrofit can only create proxies for interfaces, so a class is rejected here with a
        // clear message.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return new Retrofit.Builder()
                .baseUrl((String) LongshaoAPP.getConfiguration(ConfigType.API_HOST))
                .client(buildClient())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .build()
                .create(service);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The request is cancelled after the base class has detached the view.
        cancelRequest();
    }

    public void cancelRequest(){
        if(mCall!=null){
            mCall.cancel();
        }
    }
}
