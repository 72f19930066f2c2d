/*
 * Loads the document list for DocumentListFragment. getList records the loading style, fills the
 * shared request map and starts AsyncStringData, with this presenter as both result and loading
 * listener. onAsyncResult then sends the form-encoded POST through DocListApi, and its callback
 * updates the load status and passes the data to the view. mLoadingMethod is set in getList and
 * read later by the callback and by showLoading, so getList must run first.
 */
package com.ixderel.djs.dsr.ui.documents.list;

import android.content.Context;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.dbdata.request.async.onShowLoadinglistener;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.model.homecase.DocumentItemModel;
import com.dalveria.mvp.common.MvpView;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class DocumentPresenter
        extends AbBaseMvpPresenter<DocumentPresenter.DocumentListView>
        implements OnAsyncForResult, onShowLoadinglistener {

      public DocumentPresenter(Context context) {
            super(context);
      }

      public interface DocumentListView extends MvpView {
        void getDocumentListForResult(List<DocumentItemModel> result) throws Exception;
      }

      protected interface DocListApi {
            @FormUrlEncoded
            @POST("/user/Document/document_list")
            Call<DataBeanResultForListObject<DocumentItemModel>> getDocumentList(@FieldMap Map<String, String> map);
      }

      public void getList(String mType, boolean pullRefresh) {
            mLoadingMethod = pullRefresh ? MvpView.LOADING_REFRESH : MvpView.LOADING_STATE;

            // Always asks for page 1 with a page size of 100, so a single request returns
            // everything the screen shows, up to 100 documents.
            getMaps().put("document_type", mType);
            getMaps().put("page", "1");
            getMaps().put("pagesize", "100");
            // The 0 is the request code handed back to onAsyncResult, which does not read it.
            new AsyncStringData(this, 0)
                    .setToken(mContext)// 设置token
                    .setLoadinglistener(this)// 设置显示Loading指示器
                    .execute(getMaps());
      }

      @Override
      public void onAsyncResult(Map<String, String> params, int requestCode) throws Exception {
            mCall = buildApi(DocListApi.class).getDocumentList(params);
            mCall.enqueue(new AbCallback<DataBeanResultForListObject<DocumentItemModel>>(getView(),
                    params, mLoadingMethod) {
                  @Override
                  public void onResponse(Call<DataBeanResultForListObject<DocumentItemModel>> call,
                                         Response<DataBeanResultForListObject<DocumentItemModel>> response) {
                        super.onResponse(call, response);
                        try {
                              // 刷新状态
                              int size = response.body().getData().size();
                              loadStatus(mLoadingMethod, false, size);
                              // 更新UI
                              getView().getDocumentListForResult(response.body().getData());
                        } catch (Exception e) {
                              e.printStackTrace();
                              getView().showError(mLoadingMethod, e, e.getMessage());
                        }
                  }
            });
      }

      @Override
      public   void showLoading() {
            // Registered as the loading listener in getList; it reports the loading style recorded
            // there.
            getView().showLoading(mLoadingMethod, true, -1);
      }
}
