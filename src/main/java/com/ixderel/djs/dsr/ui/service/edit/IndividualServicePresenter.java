/*
 * Sends the service edit screen's two network requests and hands their results to an
 * IndividualServiceView. Each public method fills the map from getMaps and passes it, with a
 * request code, to AsyncStringData after setToken. That object reports back through onAsyncResult
 * with the parameter map and the code. onAsyncResult picks the Retrofit call from the code and
 * forwards the response to the view in the enqueued callback.
 */
package com.ixderel.djs.dsr.ui.service.edit;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.documents.DocumentsApi;
import com.ixderel.djs.dsr.ui.documents.edit.DocTypeListBean;
import com.ixderel.djs.dsr.ui.pay.mvp.PayApi;
import com.ixderel.djs.dsr.ui.pay.mvp.model.CreatePayOrderBean;
import com.ixderel.djs.dsr.ui.pay.mvp.model.RequestPayBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class IndividualServicePresenter extends AbBaseMvpPresenter<IndividualServiceView> implements OnAsyncForResult {
    //获取单证类型列表
    private final int GET_TYPE_LIST = 0x101;

    public IndividualServicePresenter(Context context) {
        super(context);
    }


    //获取文档类型列表
    public void getDocTypeList(String serviceType) {
        getMaps().put("document_type", serviceType);
        new AsyncStringData(IndividualServicePresenter.this, GET_TYPE_LIST).setToken(mContext).execute(getMaps());
    }

    //创建单证获取订单信息
    public void createDoc(CreatePayOrderBean orderBean) {
        // dt_id, document_type and pay_type are always put. The four content and shipping fields
        // are put only when they are non-null.
        getMaps().put("document_type", String.valueOf(orderBean.getDocument_type()));
        getMaps().put("dt_id", orderBean.getDt_id());
        getMaps().put("pay_type", String.valueOf(orderBean.getPay_type()));
        if (orderBean.getDocument_content() != null)
            getMaps().put("document_content", orderBean.getDocument_content());
        if (orderBean.getDocument_ship_address() != null)
            getMaps().put("document_ship_address", orderBean.getDocument_ship_address());
        if (orderBean.getDocument_ship_hpone() != null)
            getMaps().put("document_ship_hpone", orderBean.getDocument_ship_hpone());
        if (orderBean.getDocument_ship_name() != null)
            getMaps().put("document_ship_name", orderBean.getDocument_ship_name());
        // The document type doubles as the request code, so onAsyncResult sends this request
        // through the createDoc branch.
        new AsyncStringData(IndividualServicePresenter.this, orderBean.getDocument_type()).setToken(mContext).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> paramMap, int requestCode) {
        if (requestCode == GET_TYPE_LIST) {
            Call<DataBeanResultForListObject<DocTypeListBean>> objectCall = buildApi(DocumentsApi.class).getDocTypeList(paramMap);
            objectCall.enqueue(new AbCallback<DataBeanResultForListObject<DocTypeListBean>>(getView(), paramMap) {
                @Override
                public void onResponse(Call<DataBeanResultForListObject<DocTypeListBean>> call, Response<DataBeanResultForListObject<DocTypeListBean>> response) {
                    super.onResponse(call, response);
                    // The view methods may throw, and an unsuccessful response leaves body null.
                    // Either way the exception is printed here and never escapes the Retrofit
                    // callback.
                    try {
                        IndividualServicePresenter.this.getView().docTypeForResult(response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Call<DataBeanResultForObject<RequestPayBean>> objectCall = buildApi(PayApi.class).createDoc(paramMap);
            objectCall.enqueue(new AbCallback<DataBeanResultForObject<RequestPayBean>>(getView(), paramMap) {
                @Override
                public void onResponse(Call<DataBeanResultForObject<RequestPayBean>> call, Response<DataBeanResultForObject<RequestPayBean>> response) {
                    super.onResponse(call, response);
                    try {
                        // Unlike the type list, only the payload from getData reaches the view. A
                        // null body makes this line throw and end in the catch below.
                        IndividualServicePresenter.this.getView().CreateOrderForResult(response.body().getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
