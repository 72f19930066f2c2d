/*
 * Shows one category's paged list of selected consultations, with pull-to-refresh and load-more
 * both asking SelectedConChildPresenter for the list of the type id from the arguments. Refresh
 * results replace the rows and load-more results append them, through an adapter built on the
 * shared mList. Tapping a row opens SelectedConDetailFragment through the parent fragment.
 */
package com.ixderel.djs.dsr.fragment.homeshopping;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.widget.AnyRefreshFooder;
import com.like.longshaolib.widget.AnyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.homeshopping.SelectedConListAdapter;
import com.ixderel.djs.dsr.model.homeshopping.SelectedConsultationItemModel;
import com.ixderel.djs.dsr.mvp.presenter.homeshopping.SelectedConChildPresenter;
import com.ixderel.djs.dsr.mvp.view.homeshopping.ISelectedConChildView;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选咨询页面子fragment
 */

public class SelectedConsultationChildFragment extends BaseFragment<SelectedConChildPresenter> implements ISelectedConChildView, OnRefreshLoadmoreListener {

    private static final String PARAMS_TYPEID = "PARAMS_TYPEID";

    /**
     * The type id is the only argument and is read back in onInitData.
     */
    public static SelectedConsultationChildFragment newIntance(String typeId) {
        SelectedConsultationChildFragment fragment = new SelectedConsultationChildFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_TYPEID, typeId);
        fragment.setArguments(args);
        return fragment;
    }

    private String mTypeId = "";

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        child_info_refresh_layout = findViewById(R.id.child_info_refresh_layout);
        child_info_recycler = findViewById(R.id.child_info_recycler);
        child_info_refresh_layout.setRefreshHeader(new AnyRefreshHeader(getContext()));
        child_info_refresh_layout.setRefreshFooter(new AnyRefreshFooder(getContext()));
        child_info_refresh_layout.setOnRefreshLoadmoreListener(this);
    }

    private List<SelectedConsultationItemModel> mList;

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (null != args) {
            mTypeId = args.getString(PARAMS_TYPEID);
        }
        // The adapter is built on this same list; item clicks read mList by position, so it must
        // stay in step with the adapter's rows.
        mList = new ArrayList<>();
        mAdapter = new SelectedConListAdapter(getContext(), mList);
        mAdapter.setLayoutManager(child_info_recycler, RecyclerView.VERTICAL);
        child_info_recycler.setAdapter(mAdapter);
        child_info_recycler.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                //跳转详情
                ((BaseFragment) getParentFragment()).start(SelectedConDetailFragment.newIntance(mList.get(position).getConsult_id()));
            }
        });
    }

    //刷新
    private SmartRefreshLayout child_info_refresh_layout;
    //recycler
    private RecyclerView child_info_recycler;
    private SelectedConListAdapter mAdapter;

    @Override
    public Object getResId() {
        return R.layout.fragment_selected_consultation_child_layout;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs lazily, as a refresh, when the fragment first becomes visible.
        mPresenter.getSelectedConList("", mTypeId, true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // false marks load-more, so getSelectedConListResult appends instead of replacing.
        mPresenter.getSelectedConList("", mTypeId, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getSelectedConList("", mTypeId, true);
    }

    @Override
    public void getSelectedConListResult(List<SelectedConsultationItemModel> list, boolean isRefresh) {
        // Ends whichever indicator is active before the new rows are applied.
        onStopRefreshOrLoadmore();
        if (isRefresh) {
            // A refresh empties the shared list first, so only the new page remains.
            mList.clear();
            mAdapter.addAll(list);
        } else {
            mAdapter.addAll(list);
        }
    }

    @Override
    public void onStopRefreshOrLoadmore() {
        // Checks each state separately, so only the running indicator is finished.
        if (child_info_refresh_layout.isLoading())
            child_info_refresh_layout.finishLoadmore();
        if (child_info_refresh_layout.isRefreshing())
            child_info_refresh_layout.finishRefresh();
    }
}
