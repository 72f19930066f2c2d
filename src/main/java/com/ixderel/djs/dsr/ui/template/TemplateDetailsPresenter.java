/*
 * Runs the template detail requests for TemplateDetailsFragment. Each public method puts its
 * fields into the parameter map from getMaps and starts an AsyncStringData task tagged with a
 * request code. That task calls onAsyncResult with the map and the code, which picks the matching
 * TemplateApi call and enqueues it. Each response's data goes to the view method for that code,
 * and any exception thrown there is caught and printed.
 */
package com.ixderel.djs.dsr.ui.template;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.dbdata.request.async.onShowLoadinglistener;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.pay.mvp.model.RequestPayBean;
import com.ixderel.djs.dsr.ui.template.model.TemplateDownloadBean;
import com.ixderel.djs.dsr.ui.template.model.TemplateListDetailsBean;
import com.dalveria.mvp.common.MvpView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 文档模版详情Presenter布局
 */
public class TemplateDetailsPresenter extends AbBaseMvpPresenter<TemplateDetailsPresenter.TemplateDetailsView> implements OnAsyncForResult, onShowLoadinglistener {

    //    模版详情
    protected final static int DETAILS = 0x100;
    //    获取积分
    protected final static int GET_CORE = 0x101;
    //    支付
    protected final static int PAY = 0x102;
    //    下载
    protected final static int DOWNLOAD = 0x103;

    public TemplateDetailsPresenter(Context context) {
        super(context);
    }


    public void getDetails(String goods_id) {
        // Only the details request shows a loading dialog. It sets the method here, registers this
        // presenter as the loading listener, and passes the same method to its callback.
        mLoadingMethod = MvpView.LOADING_DIALOG;
        getMaps().put("goods_id", goods_id);
        new AsyncStringData(this, DETAILS).setToken(mContext).setLoadinglistener(this).execute(getMaps());
    }

    public void getScore(String dt_id) {
        // The goods id is sent under dt_id for the points request.
        getMaps().put("dt_id", dt_id);
        new AsyncStringData(this, GET_CORE).setToken(mContext).execute(getMaps());
    }

    public void sendPay(String goodsId, String pay_type, String is_integral) {
        getMaps().put("goods_id", goodsId);
        getMaps().put("pay_type", pay_type);
        // is_integral is only added when given, so a null leaves it out of the form.
        if (is_integral != null) {
            getMaps().put("is_integral", is_integral);
        }
        new AsyncStringData(this, PAY).setToken(mContext).execute(getMaps());
    }

    public void getDownloadUrl(String ordNo) {
        // The order number from the pay response is sent as order_num.
        getMaps().put("order_num", ordNo);
        new AsyncStringData(this, DOWNLOAD).setToken(mContext).execute(getMaps());

    }

    @Override
    public void onAsyncResult(Map<String, String> params, int requestCode) throws Exception {
        // A code not listed here falls through and sends nothing.
        switch (requestCode) {
            case DETAILS:
                // mCall holds the most recently enqueued call, and each request replaces it.
                mCall = buildApi(TemplateApi.class).getGoodsInfo(params);
                mCall.enqueue(new AbCallback<DataBeanResultForObject<TemplateListDetailsBean>>(getView(), params, mLoadingMethod) {
                    @Override
                    public void onResponse(Call<DataBeanResultForObject<TemplateListDetailsBean>> call, Response<DataBeanResultForObject<TemplateListDetailsBean>> response) {
                        super.onResponse(call, response);
                        try {
                            // Retrofit's body() is null for an error response, so getData would
                            // throw. The catch keeps that inside the callback.
                            getView().onDetailsResult(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case GET_CORE:
                mCall = buildApi(TemplateApi.class).getIntegral(params);
                // Unlike DETAILS, this callback is built without a loading method.
                mCall.enqueue(new AbCallback<DataBeanResultForObject<String>>(getView(), params) {
                    @Override
                    public void onResponse(Call<DataBeanResultForObject<String>> call, Response<DataBeanResultForObject<String>> response) {
                        super.onResponse(call, response);
                        try {
                            getView().onIntegralResult(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case PAY:
                mCall = buildApi(TemplateApi.class).createPay(params);
                mCall.enqueue(new AbCallback<DataBeanResultForObject<RequestPayBean>>(getView(), params) {
                    @Override
                    public void onResponse(Call<DataBeanResultForObject<RequestPayBean>> call, Response<DataBeanResultForObject<RequestPayBean>> response) {
                        super.onResponse(call, response);
                        try {
                            getView().CreateOrderForResult(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case DOWNLOAD:
                mCall = buildApi(TemplateApi.class).getDownlodUrl(params);
                mCall.enqueue(new AbCallback<DataBeanResultForObject<TemplateDownloadBean>>(getView(), params) {
                    @Override
                    public void onResponse(Call<DataBeanResultForObject<TemplateDownloadBean>> call, Response<DataBeanResultForObject<TemplateDownloadBean>> response) {
                        super.onResponse(call, response);
                        try {
                            getView().onDownload(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void showLoading() {
        // Reached only through the loading listener that getDetails registers, so it shows the
        // dialog style chosen there.
        getView().showLoading(mLoadingMethod, true, -1);
    }

    /**
     * Contract the fragment implements. Each method receives the data for one request code and may
     * throw, and the callbacks above catch what it throws.
     */
    public interface TemplateDetailsView extends MvpView {
        public void onDetailsResult(TemplateListDetailsBean detailsBean) throws Exception;

        public void onIntegralResult(String result) throws Exception;

        public void CreateOrderForResult(RequestPayBean result) throws Exception;

        public void onDownload(TemplateDownloadBean download) throws Exception;
    }


}
