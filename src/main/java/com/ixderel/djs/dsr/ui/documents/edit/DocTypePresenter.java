/*
 * Fetches the document type list for DocTypeContentFragment. getDocTypeList puts the type into the
 * map from getMaps and starts an AsyncStringData task tagged GET_TYPE_LIST. onAsyncResult then
 * issues the Retrofit call to DocumentsApi.getDocTypeList and passes the body to the DocTypeView.
 * Its code is the same as DocEditPresenter apart from the view type.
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

public class DocTypePresenter extends AbBaseMvpPresenter<DocTypeView> implements OnAsyncForResult {
    public DocTypePresenter(Context context) {
        super(context);
    }

    /**
     * Tags the async task; onAsyncResult ignores any other request code.
     */
    private final int GET_TYPE_LIST = 0x101;

    /**
     * 获取文书类型列表
     *
     * @param serviceType 文书类型
     */
    public void getDocTypeList(String serviceType) {
        getMaps().put("document_type", serviceType);
        // The whole map is sent, so entries that earlier calls left in it go along too.
        new AsyncStringData(this, GET_TYPE_LIST).setToken(mContext).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> params, int requestCode) {
        if (requestCode == GET_TYPE_LIST) {
            Call<DataBeanResultForListObject<DocTypeListBean>> docTypeList = buildApi(DocumentsApi.class).getDocTypeList(params);
            // AbCallback receives the view and params; its onResponse runs before the view is
            // called.
            docTypeList.enqueue(new AbCallback<DataBeanResultForListObject<DocTypeListBean>>(getView(), params) {
                @Override
                public void onResponse(Call<DataBeanResultForListObject<DocTypeListBean>> call, Response<DataBeanResultForListObject<DocTypeListBean>> response) {
                    super.onResponse(call, response);
                    try {
                        // Exceptions thrown by the view, such as from a null body, are printed and
                        // not rethrown.
                        getView().docTypeForResult(response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

}
