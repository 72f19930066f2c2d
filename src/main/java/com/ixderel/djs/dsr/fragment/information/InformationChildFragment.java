/*
 * Shows a pull-to-refresh, paged list of news items for one type id passed in through the fragment
 * arguments. newIntance stores the id in the Bundle, onInitData reads it back and wires an adapter
 * around the shared mList, and the presenter is first asked for data in onLazyInitView. Pull-down
 * refresh and pull-up load-more both call the same presenter method and differ only in the refresh
 * flag. The presenter answers through getInforListReuslt, which ends the spinner and then either
 * replaces or appends the rows. Tapping a row opens the detail activity with that item's news id.
 */
package com.ixderel.djs.dsr.fragment.information;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.DividerItemDecoration;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.widget.AnyRefreshFooder;
import com.like.longshaolib.widget.AnyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.InformationDetailActivity;
import com.ixderel.djs.dsr.adapter.information.InformationChildAdapter;
import com.ixderel.djs.dsr.model.information.InformationListModel;
import com.ixderel.djs.dsr.mvp.presenter.information.InformationChildPresenter;
import com.ixderel.djs.dsr.mvp.view.information.InformationChildView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯模块列表
 */
public class InformationChildFragment extends BaseFragment<InformationChildPresenter> implements InformationChildView, OnRefreshLoadmoreListener {

    /**
     * Bundle key shared by newIntance and onInitData; both must use the same string or the type id
     * is lost.
     */
    private static final String PARAMS_TYPEID = "PARAMS_TYPEID";
    private InformationChildAdapter mAdapter;
    /**
     * Backing list handed to the adapter; the click listener reads rows from it by position, so it
     * has to stay in step with what the adapter shows.
     */
    private List<InformationListModel> mList;
    private RecyclerView child_info_recycler;
    private SmartRefreshLayout child_info_refresh_layout;
    /**
     * Stays empty when no arguments were set, and the presenter is then asked with an empty type
     * id.
     */
    private String mTypeId = "";
    /**
     * Passes the id through setArguments rather than a constructor, so the id survives the system
     * recreating the fragment.
     */
    public static InformationChildFragment newIntance(String id) {
        InformationChildFragment instance = new InformationChildFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_TYPEID, id);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        child_info_refresh_layout = findViewById(R.id.child_info_refresh_layout);
        child_info_recycler = findViewById(R.id.child_info_recycler);
        child_info_refresh_layout.setRefreshHeader(new AnyRefreshHeader(getContext()));
        child_info_refresh_layout.setRefreshFooter(new AnyRefreshFooder(getContext()));
        child_info_refresh_layout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        // Arguments are null only if the fragment was built without newIntance; if the key is
        // missing, getString returns null and replaces the empty default.
        Bundle args = getArguments();
        if (args != null){
            mTypeId = args.getString(PARAMS_TYPEID);
        }
        mList = new ArrayList<>();
        mAdapter = new InformationChildAdapter(getContext(), mList);
        mAdapter.setLayoutManager(child_info_recycler, RecyclerView.VERTICAL);
        child_info_recycler.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        child_info_recycler.setAdapter(mAdapter);
        // The position indexes mList directly, which works because the adapter was built around
        // that same list.
        child_info_recycler.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                Intent in = new Intent(getActivity(),InformationDetailActivity.class);
                // The numeric news id is turned into text with String.valueOf and sent under the
                // "details_id" extra.
                in.putExtra("details_id",String.valueOf(mList.get(position).getNews_id()));
                startActivity(in);
            }
        });
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_information_child_layout;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load happens here rather than in onInitData, with the refresh flag set so the
        // result replaces mList instead of appending to it.
        mPresenter.getInformationListByTypeId(mTypeId,true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Passing false makes getInforListReuslt append the returned rows.
        mPresenter.getInformationListByTypeId(mTypeId,false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getInformationListByTypeId(mTypeId,true);

    }

    @Override
    public void onStopRefreshOrLoadmore() {
        // Checks both indicators and finishes only the one in progress, because a single result
        // callback serves both refresh and load-more.
        if (child_info_refresh_layout.isLoading()){
            child_info_refresh_layout.finishLoadmore();
        }
        if (child_info_refresh_layout.isRefreshing()){
            child_info_refresh_layout.finishRefresh();
        }
    }

    @Override
    public void getInforListReuslt(List<InformationListModel> list,boolean isRefresh) {
        onStopRefreshOrLoadmore();
        // For example, with 20 rows shown, a refresh returning 10 leaves 10 rows, while a
        // load-more returning 10 leaves 30.
        if (isRefresh){
            mList.clear();
            mAdapter.addAll(list);
        }else {
            mAdapter.addAll(list);
        }
    }
}
