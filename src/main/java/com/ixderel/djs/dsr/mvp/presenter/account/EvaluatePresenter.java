/*
 * Sends a service evaluation to the server and reports the outcome to an EvaluateView.
 * sendEvaluate fills the map from getMaps with the service id and type, the comment text, the
 * score and the waiter id. It then hands the map to AsyncStringData, with this presenter as the
 * OnAsyncForResult callback and request code 0. onAsyncResult posts the received parameters as
 * form fields through the EvaApi Retrofit interface. The enqueued AbCallback sends the server
 * message to EvaluateResult or to showError, depending on the returned status.
 */
package com.ixderel.djs.dsr.mvp.presenter.account;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.model.params.EvaluateParams;
import com.dalveria.mvp.common.MvpView;
import com.like.longshaolib.net.helper.HttpResultStringFunc;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class EvaluatePresenter extends AbBaseMvpPresenter<EvaluatePresenter.EvaluateView> implements OnAsyncForResult {


    public EvaluatePresenter(Context context) {
        super(context);
    }

    public void sendEvaluate(final EvaluateParams evaluateParams, final float score, final String scorContent) {
        getMaps().put("evaluate_services_id", evaluateParams.getEvaluate_services_id());
        getMaps().put("evaluate_services_type", evaluateParams.getEvaluate_services_type() + "");
        getMaps().put("evaluate_content", scorContent);
        // The float is turned into text with String.valueOf, so 4.5f is sent as "4.5" and a whole
        // score such as 5f as "5.0".
        getMaps().put("evaluate_score", String.valueOf(score));
        getMaps().put("evaluate_waiter_id", evaluateParams.getEvaluate_waiter_id());
        new AsyncStringData(this, 0).setToken(mContext).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> params, int requestCode) throws Exception {
        // The call is stored in mCall rather than kept local, so the base presenter keeps a
        // reference to the request in flight.
        mCall = buildApi(EvaApi.class).AddEvaluate(params);
        mCall.enqueue(new AbCallback<DataBeanResultForObject<String>>(getView(), params) {
            @Override
            public void onResponse(Call<DataBeanResultForObject<String>> call, Response<DataBeanResultForObject<String>> response) {
                super.onResponse(call, response);
                try {
                    // Only status 1 counts as success; any other status shows the server message
                    // through showError as a toast.
                    if(response.body().getStatus()==HttpResultStringFunc.SUCCESS_STATUS){
                        EvaluatePresenter.this.getView().EvaluateResult(response.body().getMessage());
                    }else{
                        EvaluatePresenter.this.getView().showError(MvpView.ERROR_MSG_TOAST,null,response.body().getMessage());
                    }
                } catch (Exception e) {
                    // A null body, or an exception thrown by EvaluateResult, ends here with only a
                    // stack trace, so the view gets neither a result nor an error.
                    e.printStackTrace();
                }
            }
        });
    }

    public interface EvaluateView extends MvpView {
        /**
         * Receives the server message on success; the declared Exception is absorbed by the catch
         * in onResponse.
         */
        void EvaluateResult(String message) throws Exception;
    }



    /**
     * Each map entry becomes one form field of the POST body.
     */
    protected interface EvaApi{
        @FormUrlEncoded
        @POST("user/evaluate/add_evaluate")
        Call<DataBeanResultForObject<String>> AddEvaluate(@FieldMap Map<String,String> map);
    }
}
