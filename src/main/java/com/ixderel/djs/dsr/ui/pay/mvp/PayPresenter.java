/*
 * Builds the form fields for a document or service order, gets them through AsyncStringData with a
 * token, and posts them when that task calls back. createDoc fills the base presenter's map and
 * starts the task. onAsyncResult receives the final params and enqueues the PayApi call. The
 * response data then goes to the view's CreateOrderForResult.
 */
package com.ixderel.djs.dsr.ui.pay.mvp;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.pay.mvp.model.CreatePayOrderBean;
import com.ixderel.djs.dsr.ui.pay.mvp.model.RequestPayBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PayPresenter extends AbBaseMvpPresenter<PayView> implements OnAsyncForResult {

    public PayPresenter(Context context) {
        super(context);
    }

    public void createDoc(CreatePayOrderBean order) {
        // document_type, dt_id and pay_type are always sent. Numbers become strings because the
        // form map holds only strings.
        getMaps().put("document_type", String.valueOf(order.getDocument_type()));
        getMaps().put("dt_id", order.getDt_id());
        getMaps().put("pay_type", String.valueOf(order.getPay_type()));

        String content = order.getDocument_content();
        String address = order.getDocument_ship_address();
        String phone = order.getDocument_ship_hpone();
        String name = order.getDocument_ship_name();
        // Optional fields are added only when non-null. For example, an order with no ship name
        // sends no document_ship_name key at all rather than a null value.
        if (content != null){
            getMaps().put("document_content", order.getDocument_content());
        }
        if (address != null){
            getMaps().put("document_ship_address", order.getDocument_ship_address());
        }
        if (phone != null){
            getMaps().put("document_ship_hpone", order.getDocument_ship_hpone());
        }
        if (name != null){
            getMaps().put("document_ship_name", order.getDocument_ship_name());
        }

        // document_type goes to the task as its second argument. setToken takes the Context before
        // execute runs with the filled map.
        new AsyncStringData(this, order.getDocument_type())
                .setToken(mContext)
                .execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> params, int requestCode) throws Exception {
        // Runs with the params the async task hands back. It builds the PayApi proxy and enqueues
        // createDoc, so the result arrives later in the callback below.
        Call<DataBeanResultForObject<RequestPayBean>> call
                = buildApi(PayApi.class).createDoc(params);
        call.enqueue(new AbCallback<DataBeanResultForObject<RequestPayBean>>(getView(), params) {
            @Override
            public void onResponse(Call<DataBeanResultForObject<RequestPayBean>> call, Response<DataBeanResultForObject<RequestPayBean>> response) {
                // The base callback's handling runs first. A null body or null view then throws
                // inside the try and is only logged, so the view is not told; the try is needed
                // anyway because CreateOrderForResult declares Exception.
                super.onResponse(call, response);
                try {
                    PayPresenter.this.getView().CreateOrderForResult(response.body().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
