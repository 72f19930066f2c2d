/*
 * Fetches the case list for a keyword and hands it to a CaseListView, following the same steps as
 * the detail presenter: the parameters go into the shared map, AsyncStringData calls
 * onAsyncResult, and that posts the map through CaseListApi.getCaseList. The loading mode depends
 * on whether the call is a refresh.
 */
package com.ixderel.djs.dsr.fragment.home.mvp;

import com.ixderel.djs.dsr.dbdata.request.AbBaseMvpPresenter;
import com.ixderel.djs.dsr.dbdata.request.AbCallback;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.dbdata.request.async.OnAsyncForResult;
import com.ixderel.djs.dsr.dbdata.request.async.onShowLoadinglistener;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.dalveria.mvp.common.MvpView;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class CaseList extends AbBaseMvpPresenter<CaseList.CaseListView> implements OnAsyncForResult,onShowLoadinglistener {
    @Override
    public void showLoading() {
        // Forwards LOADING_REFRESH or LOADING_STATE, as chosen in getCaseList, with true and -1.
        getView().showLoading(mLoadingMethod,true,-1);
    }

    public interface CaseListView extends MvpView{
        //获取列表数据
        void onCaseListResult(List<CaseBean> caseList) throws Exception;

    }
    /***
     * 获取
     */
    public void getCaseList(String keyword, boolean isRefresh) {
        //加载状态
        mLoadingMethod= isRefresh?MvpView.LOADING_REFRESH:MvpView.LOADING_STATE;
        //添加参数
        getMaps().put("ct_id", "0");
        getMaps().put("keywords", keyword);
        // Every call asks for page 1 with size 200, so a single request returns at most what that
        // first page holds.
        getMaps().put("page", "1");
        getMaps().put("pagesize", "200");


        //开始执行异步请求
        new AsyncStringData(CaseList.this, 0).setLoadinglistener(this).execute(getMaps());
    }

    @Override
    public void onAsyncResult(Map<String, String> map, int requestCode) throws Exception {
        //创建API
        mCall = buildApi(CaseListApi.class).getCaseList(map);
        mCall.enqueue(new AbCallback<DataBeanResultForListObject<CaseBean>>(getView(), map, mLoadingMethod) {
            @Override
            public void onResponse(Call<DataBeanResultForListObject<CaseBean>> call, Response<DataBeanResultForListObject<CaseBean>> response) {
                super.onResponse(call, response);
                try {
                    List<CaseBean> caseList=response.body().getData();
                    // The count goes to loadStatus before the view gets the list; a null list
                    // counts as 0, e.g. 15 entries give loadStatus(mode, false, 15).
                    loadStatus(CaseList.this.mLoadingMethod, false, caseList==null?0:caseList.size());
                    //将返回结果回调给View
                    CaseList.this.getView().onCaseListResult(caseList);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }



}
