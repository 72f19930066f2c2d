/*
 * Shows a paged list of a lawyer's evaluations with pull-to-refresh and load-more. The lawyer id
 * comes in through the arguments, is read in onInitData, and is used for the first request in
 * onLazyInitView. The first load and refresh pass true, so their results replace mList, while
 * load-more passes false, so its results are appended. Every result first stops whichever refresh
 * or load animation is running.
 */
package com.ixderel.djs.dsr.fragment.platform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.like.longshaolib.base.BaseToolbarFragment;
import com.like.longshaolib.widget.AnyRefreshFooder;
import com.like.longshaolib.widget.AnyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.platform.LawyerEvaluateListAdapter;
import com.ixderel.djs.dsr.model.platform.LawyerEvaluateShortModel;
import com.ixderel.djs.dsr.mvp.presenter.platform.LawyerEvaluateListPresenter;
import com.ixderel.djs.dsr.mvp.view.platform.ILawyerEvaluateListView;

import java.util.ArrayList;
import java.util.List;

public class LawyerEvaluateListFragment extends BaseToolbarFragment<LawyerEvaluateListPresenter> implements ILawyerEvaluateListView, OnRefreshLoadmoreListener {
    private static final String PARAMS_ID = "PARAMS_ID";
    private SmartRefreshLayout lawyer_evaluate_refresh;
    private RecyclerView lawyer_evaluate_recycle;
    private LawyerEvaluateListAdapter mAdapter;
    /**
     * Single list shared with the adapter; each result replaces or extends it before it is passed
     * to updata.
     */
    private List<LawyerEvaluateShortModel> mList = new ArrayList<>();
    private String lawyerId = "";

    public static LawyerEvaluateListFragment newIntance(String id) {
        LawyerEvaluateListFragment fragment = new LawyerEvaluateListFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetLawyerEvaluateListResult(List<LawyerEvaluateShortModel> list, boolean isResh) {
        // Stopping the indicator comes first so it ends even when the list is unchanged.
        onStopRefreshOrLoadmore();
        // True for refresh and the first load, which discard the earlier pages.
        if (isResh) {
            mList.clear();
        }
        mList.addAll(list);
        mAdapter.updata(mList);
    }

    @Override
    public void onStopRefreshOrLoadmore() {
        // Both states are checked because the result may answer either a refresh or a load-more.
        if (lawyer_evaluate_refresh.isLoading()) {
            lawyer_evaluate_refresh.finishLoadmore();
        }
        if (lawyer_evaluate_refresh.isRefreshing()) {
            lawyer_evaluate_refresh.finishRefresh();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Passes true so the first page replaces anything already in the list.
        mPresenter.getLawyerEvaluateList(lawyerId, true);
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        onBack();
        setToolbarTitle("用户评价");
        lawyer_evaluate_refresh = findViewById(R.id.lawyer_evaluate_refresh);
        lawyer_evaluate_recycle = findViewById(R.id.lawyer_evaluate_recycle);
        lawyer_evaluate_refresh.setRefreshHeader(new AnyRefreshHeader(getContext()));
        lawyer_evaluate_refresh.setRefreshFooter(new AnyRefreshFooder(getContext()));
        lawyer_evaluate_refresh.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            lawyerId = args.getString(PARAMS_ID);
        }
        mAdapter = new LawyerEvaluateListAdapter(getContext(), mList);
        mAdapter.setLayoutManager(lawyer_evaluate_recycle, LinearLayoutManager.VERTICAL);
        lawyer_evaluate_recycle.setAdapter(mAdapter);
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_lawyer_evaluate_layout;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Passes false so the next page is appended to mList.
        mPresenter.getLawyerEvaluateList(lawyerId, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getLawyerEvaluateList(lawyerId, true);
    }
}
