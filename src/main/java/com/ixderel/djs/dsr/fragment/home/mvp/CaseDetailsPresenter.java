/*
 * Loads one case by id and hands it to a CaseDetailsView. getDetails puts classic_id into the
 * shared parameter map and starts AsyncStringData with this presenter as both result callback and
 * loading listener; onAsyncResult then posts the map through CaseListApi.getCaseDetails, and the
 * response data goes to onDetailsResult.
 */
package com.ixderel.djs.dsr.fragment.home.mvp;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.dbdata.request.async.onShowLoadinglistener;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.dalveria.mvp.common.MvpView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class CaseDetailsPresenter extends AbBaseMvpPresenter<CaseDetailsPresenter.CaseDetailsView> implements OnAsyncForResult,onShowLoadinglistener {
    @Override
    public void showLoading() {
        // Forwards the mode set in getDetails, a loading dialog, to the view with true and -1.
        getView().showLoading(mLoadingMethod,true,-1);
    }

    public interface CaseDetailsView extends MvpView{
        //获取详情数据
        void onDetailsResult(CaseListDetailsBean bean) throws Exception;

    }
    /***
     * 获取
     */
    public void getDetails(String classic_id) {
        //加载状态
        mLoadingMethod= MvpView.LOADING_DIALOG;
        //添加参数
        getMaps().put("classic_id",classic_id);


        //开始执行异步请求
        new AsyncStringData(CaseDetailsPresenter.this, 0).setLoadinglistener(this).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> map, int requestCode) throws Exception {
        //创建API
        mCall = buildApi(CaseListApi.class).getCaseDetails(map);
        mCall.enqueue(new AbCallback<DataBeanResultForObject<CaseListDetailsBean>>(getView(), map, mLoadingMethod) {
            @Override
            public void onResponse(Call<DataBeanResultForObject<CaseListDetailsBean>> call, Response<DataBeanResultForObject<CaseListDetailsBean>> response) {
                // AbCallback's own handling runs before the result is delivered.
                super.onResponse(call, response);
                // A null body or a throwing view ends in this catch, so the view is then not given
                // the result, or its failure is only printed.
                try {

                    //将返回结果回调给View
                    CaseDetailsPresenter.this.getView().onDetailsResult(response.body().getData());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }



}
