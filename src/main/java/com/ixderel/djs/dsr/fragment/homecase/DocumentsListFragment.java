/*
 * Lists document items of category 0 in a one-column RecyclerView wrapped in a SmartRefreshLayout.
 * The first request goes out in onLazyInitView. After that, pull-down refresh asks again with the
 * refresh flag set and pull-up load-more asks with it cleared. DocumentPersonPresenter answers
 * through onGetDocumentPersonResult, which merges the rows into mList, the same list the adapter
 * was built with. Because of that, a tapped position indexes straight into mList to open that
 * document's details.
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
import com.ixderel.djs.dsr.ui.documents.details.DocumentDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 文档主体
 * */
public class DocumentsListFragment extends BaseToolbarFragment<DocumentPersonPresenter> implements IDocumentPersonView, OnRefreshLoadmoreListener {

    private SmartRefreshLayout document_refresh ;
    private RecyclerView document_recycle;

    private DocumentPersonAdapter mAdapter ;
    /**
     * Both the adapter and the click handler read this list. It is only ever cleared and appended
     * to, never reassigned, so both always see the same rows in the same order.
     */
    private List<DocumentItemModel> mList = new ArrayList<>() ;

    @Override
    public void onInitView(@Nullable Bundle savedInstance) {
        super.onInitView(savedInstance);
        onBack();
        setToolbarTitle("代写文书");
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
        // A grid with a span count of 1 lays the items out as a single column.
        mAdapter.setGridLayoutManager(document_recycle , 1);
        document_recycle.setAdapter(mAdapter);

        document_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                String document_id = mList.get(position).getDocument_id();
                start(DocumentDetailsFragment.newInstance(document_id , false ,1));
            }
        });
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_documents_list_layout;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstance) {
        super.onLazyInitView(savedInstance);
        // The first load asks for category 0 with the refresh flag true, so the result replaces
        // whatever mList holds.
        mPresenter.getDocumentPersonList(0 , true);
    }

    @Override
    public void onStopRefreshOrLoadmore() {
        // Only an indicator that is actually running gets stopped, so a result that arrives while
        // neither is active leaves the layout as it is.
        if (document_refresh.isLoading()) {
            document_refresh.finishLoadmore();
        }
        if (document_refresh.isRefreshing()) {
            document_refresh.finishRefresh();
        }
    }

    @Override
    public void onGetDocumentPersonResult(List<DocumentItemModel> list, boolean isResh) {
        // The indicator is stopped before the list is touched, so it ends even when the list comes
        // back empty. For example, a refresh returning 3 items leaves exactly 3 rows, and a
        // load-more returning 3 items onto 10 leaves 13.
        onStopRefreshOrLoadmore();
        if (isResh) {
            mList.clear() ;
        }
        mList.addAll(list);
        mAdapter.updata(mList);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mPresenter.getDocumentPersonList(0 , false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getDocumentPersonList(0 , true) ;
    }
}
