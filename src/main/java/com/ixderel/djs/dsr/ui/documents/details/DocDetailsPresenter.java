/*
 * Loads one document's details in two stages. getDetails puts the id into the parameter map and
 * starts AsyncStringData with request code DETAILS. That task calls back onAsyncResult, which
 * posts the parameters to document_info. The parsed DocDetailsBean is then handed to
 * DocDetailsView.docDetailsForResult.
 */
package com.ixderel.djs.dsr.ui.documents.details;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.documents.DocumentsApi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DocDetailsPresenter extends AbBaseMvpPresenter<DocDetailsView> implements OnAsyncForResult {
    private static final int DETAILS = 0x100;

    public DocDetailsPresenter(Context context) {
        super(context);
    }
    /**
     * 文书详情
     */
    public void getDetails(String docId) {
        // The id is written into the map from getMaps before the task starts, and that same map is
        // what execute receives.
        getMaps().put("document_id",docId);
        new AsyncStringData(this,DETAILS).setToken(mContext).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> params, int requestCode) throws Exception {
        // Only DETAILS is handled; any other request code is ignored.
        if (requestCode == DETAILS) {
            Call<DataBeanResultForObject<DocDetailsBean>> docDetails = buildApi(DocumentsApi.class).getDocDetails(params);
            docDetails.enqueue(new AbCallback<DataBeanResultForObject<DocDetailsBean>>(getView(),params) {
                @Override
                public void onResponse(Call<DataBeanResultForObject<DocDetailsBean>> call, Response<DataBeanResultForObject<DocDetailsBean>> response) {
                    // The base callback runs first. A null body or a failing view call then
                    // throws, and the exception is caught and printed, so the view receives
                    // nothing.
                    super.onResponse(call, response);
                    try {
                        DocDetailsPresenter.this.getView().docDetailsForResult(response.body().getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
