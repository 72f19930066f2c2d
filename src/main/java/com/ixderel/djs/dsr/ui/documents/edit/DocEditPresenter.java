/*
 * Requests the document type list in two steps. getDocTypeList puts the type into the map from
 * getMaps and hands that map to an AsyncStringData task tagged GET_TYPE_LIST, and the task answers
 * through onAsyncResult. That callback sends the Retrofit call to DocumentsApi.getDocTypeList and
 * passes the response body to the DocEditView.
 */
package com.ixderel.djs.dsr.ui.documents.edit;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.documents.DocumentsApi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DocEditPresenter extends AbBaseMvpPresenter<DocEditView> implements OnAsyncForResult {
    public DocEditPresenter(Context context) {
        super(context);
    }

    /**
     * Tags the async task so onAsyncResult can tell this request apart; other codes are ignored.
     */
    private final int GET_TYPE_LIST = 0x101;

    /**
     * 获取文书类型列表
     *
     * @param serviceType 文书类型
     */
    public void getDocTypeList(String serviceType) {
        getMaps().put("document_type", serviceType);
        // The whole map is passed on, so any other entries it holds are sent with the request too.
        new AsyncStringData(this, GET_TYPE_LIST).setToken(mContext).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> params, int requestCode) {
        if (requestCode == GET_TYPE_LIST) {
            Call<DataBeanResultForListObject<DocTypeListBean>> docTypeList = buildApi(DocumentsApi.class).getDocTypeList(params);
            // The view and params are handed to AbCallback; its own onResponse runs first through
            // the super call.
            docTypeList.enqueue(new AbCallback<DataBeanResultForListObject<DocTypeListBean>>(getView(), params) {
                @Override
                public void onResponse(Call<DataBeanResultForListObject<DocTypeListBean>> call, Response<DataBeanResultForListObject<DocTypeListBean>> response) {
                    super.onResponse(call, response);
                    // Exceptions thrown by the view while it handles the body are printed and not
                    // rethrown.
                    try {
                        getView().docTypeForResult(response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

}
