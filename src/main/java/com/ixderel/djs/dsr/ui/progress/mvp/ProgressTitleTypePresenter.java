/*
 * Loads the progress entries of one case. getTitleList puts the case id into the presenter's
 * parameter map and starts AsyncStringData with this presenter as listener and request code 0.
 * onAsyncResult then posts that map to the schedule_list endpoint through Retrofit and keeps the
 * call in mCall. It passes the returned list to the view's onTitleList.
 */
package com.ixderel.djs.dsr.ui.progress.mvp;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.dalveria.mvp.common.MvpView;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ProgressTitleTypePresenter extends AbBaseMvpPresenter<ProgressTitleTypePresenter.IProgressTitleTypeView> implements OnAsyncForResult {

    public ProgressTitleTypePresenter(Context context) {
        super(context);
    }

    public void getTitleList(String litigation_id) {
        getMaps().put("litigation_id", litigation_id);
        new AsyncStringData(this, 0).setToken(mContext).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> maps, int requestCode) throws Exception {
        mCall = buildApi(ProgressApi.class).getProgressType(maps);
        mCall.enqueue(new AbCallback<DataBeanResultForListObject<CaseProgress>>(getView(), maps) {
            @Override
            public void onResponse(Call<DataBeanResultForListObject<CaseProgress>> call, Response<DataBeanResultForListObject<CaseProgress>> response) {
                // The base callback runs first. After that, any exception is only printed, such as
                // a null body on an error response or one thrown by onTitleList.
                super.onResponse(call, response);
                try {
                    //处理业务逻辑
                    ProgressTitleTypePresenter.this.getView().onTitleList(response.body().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface IProgressTitleTypeView extends MvpView {
        void onTitleList(List<CaseProgress> result) throws Exception;
    }

    protected interface ProgressApi {

        /**
         * The leading slash makes Retrofit resolve the path from the host root, ignoring any path
         * segment of the base URL.
         */
        @FormUrlEncoded
        @POST("/user/Litigation/schedule_list")
        Call<DataBeanResultForListObject<CaseProgress>> getProgressType(
                @FieldMap Map<String, String> map);
    }
}
