/*
 * Shows a paged list of individual service documents in a pull-to-refresh RecyclerView and opens a
 * document's details on tap. Pull-down and load-more both call
 * ServicePresenter.getDocumentPersonList, which resets or advances the page. The presenter answers
 * through onGetDocumentPersonResult, which ends the spinner and then replaces or extends mList.
 */
package com.ixderel.djs.dsr.ui.service.list;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.like.longshaolib.widget.AnyRefreshFooder;
import com.like.longshaolib.widget.AnyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.homecase.DocumentPersonAdapter;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.model.homecase.DocumentItemModel;
import com.ixderel.djs.dsr.ui.documents.details.DocumentDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class IndividualServiceListFragment extends BaseViewStateFragment<ServiceListView, ServicePresenter> implements ServiceListView, OnRefreshLoadmoreListener {
    private RecyclerView document_recycle;
    private SmartRefreshLayout document_refresh;
    private DocumentPersonAdapter mAdapter;
    /**
     * The same list backs the adapter and the tap handler, so positions from the RecyclerView
     * index straight into it.
     */
    private List<DocumentItemModel> mList = new ArrayList<>();

    @Override
    @Nullable
    protected int getLayoutResource() {
        return R.layout.fragment_personality_service_list_layout;
    }


    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("个性服务");
        document_refresh = (SmartRefreshLayout) findViewById(R.id.document_refresh);
        document_recycle = (RecyclerView) findViewById(R.id.document_recycle);
        mAdapter = new DocumentPersonAdapter(getContext(), mList);
        // A span count of 1 gives a single-column list.
        mAdapter.setGridLayoutManager(document_recycle, 1);
        document_recycle.setAdapter(mAdapter);
        // A tap reads the document id from mList at the tapped position and pushes a
        // DocumentDetailsFragment for it.
        document_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                //这里是文档单证
                String document_id = mList.get(position).getDocument_id();
                //文档单证跳转文件详情
                start(DocumentDetailsFragment.newInstance(document_id, false, 2));
            }
        });
        document_refresh.setRefreshHeader(new AnyRefreshHeader(getContext()));
        document_refresh.setRefreshFooter(new AnyRefreshFooder(getContext()));
        document_refresh.setOnRefreshLoadmoreListener(this);
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        // The flag is ignored: the first load always asks for page one of document type 1 as a
        // refresh.
        mPresenter.getDocumentPersonList(1, true);
    }


    /**
     * Either spinner may be running, depending on which gesture started the request, so both are
     * checked and only the active one is finished.
     */
    private void onStopRefreshOrLoadmore() {
        if (document_refresh.isLoading()) {
            document_refresh.finishLoadmore();
        }
        if (document_refresh.isRefreshing()) {
            document_refresh.finishRefresh();
        }
    }


    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter(_mActivity);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mPresenter.getDocumentPersonList(1, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getDocumentPersonList(1, true);
    }

    @Override
    public void onGetDocumentPersonResult(List<DocumentItemModel> data, boolean isRefreh) throws Exception {
        onStopRefreshOrLoadmore();
        // A refresh replaces the list and a load-more appends. With 10 items shown, a load-more
        // returning 10 leaves 20, while a refresh returning 10 leaves 10.
        if (isRefreh) {
            mList.clear();
        }
        mList.addAll(data);
        mAdapter.updata(mList);
    }
}
