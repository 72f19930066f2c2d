/*
 * Loads the process type list for an ICaseTypeView through a Handler instead of a direct callback.
 * getTypeList hands an InternalHandler to an AsyncStringData that is started with no parameter
 * map. handleMessage expects the message object to be the request map; it issues the
 * getProgressType Retrofit call and passes the response body to the view.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.type;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseTypeBean;

import java.lang.ref.SoftReference;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 咨询类型
 */

public class CaseTypePresenter extends AbBaseMvpPresenter<ICaseTypeView> {
    private InternalHandler mHandler;

    public CaseTypePresenter(Context context) {
        super(context);
    }

    public void getTypeList() {
        new AsyncStringData(getHandler(), 0).
                setToken(mContext)
                .execute();
    }

    /**
     * Creates the handler lazily on first use while holding a lock on the InternalHandler class,
     * so concurrent first calls cannot build two handlers. Every later call returns that same
     * instance.
     */
    private InternalHandler getHandler() {
        synchronized (InternalHandler.class) {
            if (mHandler == null)
                mHandler = new InternalHandler(this);
        }
        return mHandler;
    }

    /**
     * Static, and holding the presenter only through a SoftReference, so a pending message does
     * not keep the presenter reachable. If the presenter has already been collected, handleMessage
     * drops the message without making a request.
     */
    protected static class InternalHandler extends Handler {
        SoftReference<CaseTypePresenter> mSoftReference;

        public InternalHandler(CaseTypePresenter reference) {
            mSoftReference = new SoftReference<CaseTypePresenter>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CaseTypePresenter mPresent = mSoftReference.get();
            if (mPresent != null) {
                Map<String, String> maps = (Map<String, String>) msg.obj;
                Call<DataBeanResultForListObject<CaseTypeBean>> call = mPresent.buildApi(CaseProgressApi.class).getProgressType(maps);
                call.enqueue(new AbCallback<DataBeanResultForListObject<CaseTypeBean>>(mPresent.getView()
                        ,maps) {
                    @Override
                    public void onResponse(Call<DataBeanResultForListObject<CaseTypeBean>> call, Response<DataBeanResultForListObject<CaseTypeBean>> response) {
                        super.onResponse(call, response);
                        mPresent.getView().CaseTypeForResult(response.body());
                    }
                });
            }
        }
    }
}
