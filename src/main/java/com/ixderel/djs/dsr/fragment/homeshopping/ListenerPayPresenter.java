/*
 * Sends the listen-payment request and returns the server's payment data to the view. sendPay puts
 * consult_id, money and pay_type into the map from getMaps. It then starts an AsyncStringData task
 * with this presenter as its OnAsyncForResult callback. onAsyncResult posts the map as a form to
 * the listen_pay endpoint through Retrofit and passes the response data to payResult.
 */
package com.ixderel.djs.dsr.fragment.homeshopping;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.consult.edit.pay.ConsulWeChatPayResultBean;
import com.dalveria.mvp.common.MvpView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ListenerPayPresenter extends AbBaseMvpPresenter<ListenerPayPresenter.ListenerPayView> implements OnAsyncForResult {

    public ListenerPayPresenter(Context context) {
        super(context);
    }


    /**
     * 发起收听支付请求
     */
    public void sendPay(String money, String consultId, String pay_type) {
        getMaps().put("consult_id",consultId);
        getMaps().put("money",money);
        getMaps().put("pay_type",pay_type);
        // Request code 0 is the only code used here, so onAsyncResult does not branch on it.
        new AsyncStringData(this,0).setToken(mContext).execute(getMaps());
    }


    /**
     * API接口接口实例
     */
    public interface ListenPay {
        //请求接口
        @FormUrlEncoded
        @POST("/user/consult/listen_pay")
        Call<DataBeanResultForObject<ConsulWeChatPayResultBean>> listenPay(@FieldMap Map<String, String> maps);
    }


    /**
     * MVP视图接口
     */
    public interface ListenerPayView extends MvpView {
        //支付请求结果
        void payResult(ConsulWeChatPayResultBean list) throws Exception;
    }

    @Override
    public void onAsyncResult(Map<String, String> map, int requestCode) throws Exception {
        mCall = buildApi(ListenPay.class).listenPay(map);
        mCall.enqueue(new AbCallback<DataBeanResultForObject<ConsulWeChatPayResultBean>>(getView(),map){
            @Override
            public void onResponse(Call<DataBeanResultForObject<ConsulWeChatPayResultBean>> call, Response<DataBeanResultForObject<ConsulWeChatPayResultBean>> response) {
                super.onResponse(call, response);
                try {
                    // A null body raises an exception that is caught and only printed, leaving the
                    // view without a result. Exceptions thrown by payResult are handled the same
                    // way.
                    getView().payResult(response.body().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
