/*
 * Lists document items of category 1 in a one-column RecyclerView wrapped in a SmartRefreshLayout.
 * onLazyInitView makes the first request. Pull-down refresh repeats it with the refresh flag set,
 * and pull-up load-more asks with the flag cleared. DocumentPersonPresenter reports back through
 * onGetDocumentPersonResult, which merges rows into mList, the list the adapter renders.
 */
package com.ixderel.djs.dsr.fragment.homecase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.like.longshaolib.base.BaseToolbarFragment;
import com.like.longshaolib.widget.AnyRefreshFooder;
import com.like.longshaolib.widget.AnyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.homecase.DocumentPersonAdapter;
import com.ixderel.djs.dsr.model.homecase.DocumentItemModel;
import com.ixderel.djs.dsr.mvp.presenter.homecase.DocumentPersonPresenter;
import com.ixderel.djs.dsr.mvp.view.homecase.IDocumentPersonView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个性文书
 * **/
public class PersonalityServiceListFragment extends BaseToolbarFragment<DocumentPersonPresenter> implements IDocumentPersonView, OnRefreshLoadmoreListener {
    private SmartRefreshLayout document_refresh ;
    private RecyclerView document_recycle;

    private DocumentPersonAdapter mAdapter ;
    /**
     * The adapter reads this list directly, and it is only cleared and appended to, never
     * reassigned.
     */
    private List<DocumentItemModel> mList = new ArrayList<>() ;

    @Override
    public void onInitView(@Nullable Bundle savedInstance) {
        super.onInitView(savedInstance);
        onBack();
        setToolbarTitle("个性服务");
        document_refresh = findViewById(R.id.document_refresh);
        document_recycle = findViewById(R.id.document_recycle) ;
        document_refresh.setRefreshHeader(new AnyRefreshHeader(getContext()));
        document_refresh.setRefreshFooter(new AnyRefreshFooder(getContext()));
        // Registering the fragment sends pull-down gestures to onRefresh and pull-up gestures to
        // onLoadmore below.
        document_refresh.setOnRefreshLoadmoreListener(this);

    }

    @Override
    public void onInitData(@Nullable Bundle savedInstance) {
        mAdapter = new DocumentPersonAdapter(getContext() , mList) ;

        // A grid with a span count of 1 gives a single column of items.
        mAdapter.setGridLayoutManager(document_recycle , 1);
        document_recycle.setAdapter(mAdapter);

        document_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_personality_service_list_layout;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstance) {
        super.onLazyInitView(savedInstance);
        // Every request in this fragment uses category 1, so rows from category 0 are never mixed
        // into this list.
        mPresenter.getDocumentPersonList(1 , true);
    }

    @Override
    public void onStopRefreshOrLoadmore() {
        // Only an indicator that is actually running gets stopped, so a result that arrives with
        // neither active changes nothing in the layout.
        if (document_refresh.isLoading()) {
            document_refresh.finishLoadmore();
        }
        if (document_refresh.isRefreshing()) {
            document_refresh.finishRefresh();
        }
    }

    @Override
    public void onGetDocumentPersonResult(List<DocumentItemModel> list, boolean isResh) {
        // The indicator stops before the list changes, so it ends even for an empty result. For
        // example, a refresh returning 4 items leaves 4 rows, and a load-more returning 4 items
        // onto 12 leaves 16.
        onStopRefreshOrLoadmore();
        if (isResh) {
            mList.clear() ;
        }
        mList.addAll(list);
        mAdapter.updata(mList);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mPresenter.getDocumentPersonList(1 , false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getDocumentPersonList(1 , true) ;
    }
}
