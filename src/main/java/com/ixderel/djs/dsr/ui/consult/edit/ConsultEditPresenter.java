/*
 * Runs the two network requests behind the consultation edit screen: loading document types, and
 * creating a consultation. Each public method writes its values into the shared parameter map from
 * `getMaps()` and starts an `AsyncStringData` task tagged with a request code, with the token
 * attached. The task calls back into `onAsyncResult` with the finished parameters. There the code
 * picks the matching Retrofit API, enqueues the call and hands the response body to the attached
 * view.
 */
package com.ixderel.djs.dsr.ui.consult.edit;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.consult.ConsultApi;
import com.ixderel.djs.dsr.ui.documents.DocumentsApi;
import com.ixderel.djs.dsr.ui.documents.edit.DocTypeListBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ConsultEditPresenter extends AbBaseMvpPresenter<ConsultEditView> implements OnAsyncForResult {

    /**
     * Request codes passed to `AsyncStringData` and returned to `onAsyncResult`; they must stay
     * distinct so each callback is routed to the right API call.
     */
    private final int GET_TYPE_LIST=0x101;
    private final int CREATE=0x102;

    public ConsultEditPresenter(Context mContext) {
        super(mContext);
    }

    public void getDocTypeList(String serviceType) {

        // The key is added to the map that `getMaps()` returns, so any entries already in it are
        // sent along too.
        getMaps().put("document_type",serviceType);

        new AsyncStringData(this,GET_TYPE_LIST)
                .setToken(mContext)
                .execute(getMaps());

    }

    /**
     * Every value is sent as a string; the free flow in the fragment passes "1" for `pay_type` and
     * "0" for `consult_money`.
     */
    public void createConsult(String consult_content,String ct_id,String pay_type,String consult_money){
        getMaps().put("consult_content",consult_content);
        getMaps().put("ct_id",ct_id);
        getMaps().put("pay_type",pay_type);
        getMaps().put("consult_money",consult_money);

        new AsyncStringData(this,CREATE)
                .setToken(mContext)
                .execute(getMaps());
    }

    @Override
    public void onAsyncResult(final Map<String, String> params,int requestCode) {
        // A request code other than the two constants falls through the switch, and no call is
        // made.
        switch (requestCode){
            case GET_TYPE_LIST:
                Call<DataBeanResultForListObject<DocTypeListBean>> docTypeList=buildApi(DocumentsApi.class)
                        .getDocTypeList(params);

                docTypeList.enqueue(new AbCallback<DataBeanResultForListObject<DocTypeListBean>>(getView(),params){

                    @Override
                    public void onResponse(Call<DataBeanResultForListObject<DocTypeListBean>> call, Response<DataBeanResultForListObject<DocTypeListBean>> response) {
                        super.onResponse(call, response);
                        // `docTypeForResult` is declared to throw, so any exception from the view
                        // is printed here and not propagated into the callback.
                        try {
                            getView().docTypeForResult(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
            case CREATE:
                Call<DataBeanResultForObject<String>> consult=buildApi(ConsultApi.class)
                        .createConsult(params);

                consult.enqueue(new AbCallback<DataBeanResultForObject<String>>(getView(),params){

                    @Override
                    public void onResponse(Call<DataBeanResultForObject<String>> call, Response<DataBeanResultForObject<String>> response) {
                        super.onResponse(call, response);
                        try {
                            // When Retrofit has no body (for example on an error response),
                            // `body()` is null and `getData()` throws; the catch below prints that
                            // instead of crashing.
                            getView().createForResult(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

        }
    }


}
