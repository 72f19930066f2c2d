/*
 * Loads the template list for any view implementing TemplateListView. getTemplateList puts the
 * filters and a fixed page into the request map and starts AsyncStringData, which reports back
 * through onAsyncResult with GET_LIST. That method enqueues the Retrofit call and passes the items
 * to the view. mLoadingMethod is set before each request and read by showLoading, by the callback
 * and by loadStatus.
 */
package com.ixderel.djs.dsr.ui.template;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.dbdata.request.async.onShowLoadinglistener;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.template.model.TemplateListBean;
import com.dalveria.mvp.common.MvpView;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class TemplateListPresenter<V extends TemplateListView> extends AbBaseMvpPresenter<V> implements OnAsyncForResult, onShowLoadinglistener {

    /**
     * Request code for the list call. TemplatePresenter uses 257 for its category call, so one
     * onAsyncResult can tell the two apart.
     */
    private final int GET_LIST = 258;

    @Override
    public void onAsyncResult(Map<String, String> params, int what) throws Exception {
        if (what == GET_LIST) {
            mCall = buildApi(TemplateApi.class).getGoodsList(params);
            // The callback gets mLoadingMethod so that, like loadStatus, it can apply the loading
            // style chosen for this request.
            mCall.enqueue(new AbCallback<DataBeanResultForListObject<TemplateListBean>>(getView(), params,mLoadingMethod) {
                @Override
                public void onResponse(Call<DataBeanResultForListObject<TemplateListBean>> call, Response<DataBeanResultForListObject<TemplateListBean>> response) {
                    super.onResponse(call, response);
                    try {
                        List<TemplateListBean> result = response.body().getData();
                        // Reports how many items arrived, with a null list counted as 0. The load
                        // status is set before the view receives the data.
                        loadStatus(TemplateListPresenter.this.mLoadingMethod, false, result == null ? 0 : result.size());
                        getView().getTemplateListResult(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void getTemplateList(String gtype_one_id, String gtype_id, String orderby, String keywords,
                                boolean pullRefresh) {
        // LOADING_REFRESH marks a pull-to-refresh and LOADING_STATE any other load; showLoading and
        // loadStatus receive this value.
        mLoadingMethod = pullRefresh ? MvpView.LOADING_REFRESH : MvpView.LOADING_STATE;
        getMaps().put("gtype_one_id", gtype_one_id);
        getMaps().put("gtype_id", gtype_id);
        getMaps().put("order", orderby);
        getMaps().put("keywords",keywords);
        // The request always asks for page 1 of up to 100 items, and no later page is requested
        // here.
        getMaps().put("page", "1");
        getMaps().put("pagesize", "100");
        // The loading listener is registered so that showLoading runs for this request.
        new AsyncStringData(this, GET_LIST).setLoadinglistener(this).execute(getMaps());
    }

    @Override
    public void showLoading() {
        getView().showLoading(mLoadingMethod, true, -1);
    }

}
