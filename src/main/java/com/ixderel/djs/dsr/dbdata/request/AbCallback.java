/*
 * A base Retrofit callback that drives an MvpView's loading and error display. It empties the
 * caller's request parameter map as soon as a response or failure arrives. The view may be null,
 * and then only the map is cleared.
 */
package com.ixderel.djs.dsr.dbdata.request;

import android.util.Log;

import com.dalveria.mvp.common.MvpView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AbCallback<T> implements Callback<T> {
    private static final String TAG = "AbCallback";
    protected MvpView mMvpView;

    private Map<String, String> mParams;

    /**
     * This default stays in place when the two-argument constructor is used.
     */
    private int mLoadMethod = MvpView.LOADING_STATE;

    public AbCallback(MvpView mvpView, Map<String, String> params, int loadMethod) {
        mMvpView = mvpView;
        mParams = params;
        mLoadMethod = loadMethod;
    }

    public AbCallback(MvpView mvpView, Map<String, String> params) {
        mMvpView = mvpView;
        mParams = params;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // This clears the map passed in by the caller, so the same map cannot be reused to retry
        // the request.
        clearParams();
        // This hides the indicator for the chosen load method; the dialog indicator below is
        // hidden as well, so either style is cleared.
        loadStatus(mLoadMethod,false,-1);
        if(mMvpView!=null){
            mMvpView.showLoading(MvpView.LOADING_DIALOG,false, -1);
            // An ApiException carries a message meant for the user; for other errors the call's
            // text is shown instead.
            if(t instanceof ApiException){
                mMvpView.showError(MvpView.ERROR_MSG_TOAST,t,t.getMessage());
            }else{
                mMvpView.showError(MvpView.ERROR_MSG_TOAST,t,call.toString());
            }
            Log.e(TAG, "onFailure: " + call.toString(), t);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        clearParams();
        if( mMvpView!=null){
            try{
                // A non-null error body means a non-2xx status, and the exception sends control to
                // the catch block to show a toast. The finally block hides the loading indicator
                // in both cases.
                if(response.errorBody()!=null){
                    throw new Exception("当前调试模式：接口异常.");
                }
            }catch (Exception e){
                mMvpView.showError(MvpView.ERROR_MSG_TOAST,null,e.getMessage());
            }finally {
                loadStatus(mLoadMethod,false,-1);
            }

        }
    }

    protected void loadStatus(int loadMethod,boolean isShow,int listSize){
        if(mMvpView!=null){
            mMvpView.showLoading(loadMethod,isShow,listSize);
        }
    }

    private void clearParams(){
        if(mParams!=null){
            mParams.clear();
        }
    }
}
