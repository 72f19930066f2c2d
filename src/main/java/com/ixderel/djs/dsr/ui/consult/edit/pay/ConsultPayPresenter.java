/*
 * Turns the fragment's pay request into a server call that creates the consultation and returns
 * payment data. createConsult fills the shared parameter map and starts AsyncStringData with a
 * request code chosen from pay_type. onAsyncResult then receives the parameters and that code and
 * enqueues the matching ConsultApi call. Each response's data goes to the view's AliPayResult or
 * WechatPayResult.
 */
package com.ixderel.djs.dsr.ui.consult.edit.pay;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.consult.ConsultApi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ConsultPayPresenter extends AbBaseMvpPresenter<ConsultPayView> implements OnAsyncForResult {
    /*支付方式 1 支付宝 2 微信支付*/
    private final int PAY_TYPE_ALIPAY = 1;
    private final int PAY_TYPE_WECHAT = 2;

    public ConsultPayPresenter(Context context) {
        super(context);
    }


    /*给参数添加数据*/
    public void createConsult(String consult_content, String ct_id, String pay_type, String consult_money) {
        // Each value goes into the map from getMaps under the parameter name shown, replacing any
        // earlier value for that key.
        getMaps().put("consult_content", consult_content);
        getMaps().put("ct_id", ct_id);
        getMaps().put("pay_type", pay_type);
        getMaps().put("consult_money", consult_money);
        // Only the exact string "1" picks Alipay, and "2" or any other value falls to WeChat; for
        // example, the fragment's default pay type of 1 sends the Alipay request.
        if (pay_type.equals("1")) {
            new AsyncStringData(this, PAY_TYPE_ALIPAY).setToken(mContext).execute(getMaps());
        } else {
            new AsyncStringData(this, PAY_TYPE_WECHAT).setToken(mContext).execute(getMaps());
        }
    }

    /**
     * 子线程结束之后的回调
     * 判断类型然后调用接口
     */
    @Override
    public void onAsyncResult(Map<String, String> params, int requestCode) throws Exception {
        // requestCode is one of the codes passed to AsyncStringData in createConsult; any other
        // value does nothing.
        switch (requestCode) {
            case PAY_TYPE_ALIPAY:
                Call<DataBeanResultForObject<ConsulAliPayResultBean>> consultAliPay = (buildApi(ConsultApi.class)).createConsultAliPay(params);
                consultAliPay.enqueue(new AbCallback<DataBeanResultForObject<ConsulAliPayResultBean>>(getView(), params) {
                    @Override
                    public void onResponse(Call<DataBeanResultForObject<ConsulAliPayResultBean>> call,
                                           Response<DataBeanResultForObject<ConsulAliPayResultBean>> response) {
                        // The base AbCallback handling runs before the data is handed to the view.
                        super.onResponse(call, response);
                        try {
                            // Any exception while reaching the view or running AliPayResult is
                            // printed and not passed on.
                            ConsultPayPresenter.this.getView().AliPayResult(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case PAY_TYPE_WECHAT:
                Call<DataBeanResultForObject<ConsulWeChatPayResultBean>> consultWeChat = (buildApi(ConsultApi.class)).createConsultWeChat(params);
                consultWeChat.enqueue(new AbCallback<DataBeanResultForObject<ConsulWeChatPayResultBean>>(getView(), params) {
                    @Override
                    public void onResponse(Call<DataBeanResultForObject<ConsulWeChatPayResultBean>> call,
                                           Response<DataBeanResultForObject<ConsulWeChatPayResultBean>> response) {
                        super.onResponse(call, response);
                        try {
                            // Handled the same way as the Alipay branch, ending in
                            // WechatPayResult.
                            ConsultPayPresenter.this.getView().WechatPayResult(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
         default:
         break;
        }
    }


}
