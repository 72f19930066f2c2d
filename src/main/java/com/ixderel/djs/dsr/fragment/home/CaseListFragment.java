/*
 * Lists successful cases. initView sets up the toolbar search menu, a RecyclerView wrapped by the
 * load-status layout, and an inner CaseListAdapter over mCaseBeans; loadData asks the CaseList
 * presenter for cases with an empty keyword. onCaseListResult swaps in the returned list, and
 * tapping a row opens CaseDetailsActivity with that case's classic_id. ButterKnife binds
 * mRecyclerListView in onCreateView and unbinds it in onDestroyView. The status bar turns black on
 * creation and colorPrimaryDark whenever the fragment is shown again.
 */
package com.ixderel.djs.dsr.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.adapter.rvhelper.DividerItemDecoration;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.fragment.home.mvp.CaseBean;
import com.ixderel.djs.dsr.fragment.home.mvp.CaseList;
import com.ixderel.djs.dsr.util.AppCommonUtil;
import com.ixderel.djs.dsr.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * description：Case List成功案例列表
 */

public class CaseListFragment extends BaseViewStateFragment<CaseList.CaseListView, CaseList> implements CaseList.CaseListView, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.recycler_list_view)
    RecyclerView mRecyclerListView;
    /**
     * Set in onCreateView; onDestroyView calls unbind on it, so it pairs with a created view.
     */
    Unbinder unbinder;
    /**
     * The click listener reads items from this field by position, so it must hold the same list
     * the adapter shows.
     */
    private List<CaseBean> mCaseBeans;
    private CaseListAdapter mCaseListAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarCompat.setStatusBarColor(_mActivity, ContextCompat.getColor(getContext(), R.color.black));
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_title_list_refresh;
    }
    @Override
    protected void initView() {
        super.initView();
        mToolbar.inflateMenu(R.menu.search);
        mToolbar.setOnMenuItemClickListener(this);

        mTvToolbarTitle.setText("成功案例");
        mRecyclerListView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mLoadStatusLayout.setContentView(mRecyclerListView);
        // Load-more is off, so the whole list comes from one request.
        mSmartRefreshLayout.setEnableLoadmore(false);

        mCaseBeans = new ArrayList<>();
        // Resolves to the inner CaseListAdapter declared below, which takes precedence over the
        // empty top-level class of the same name.
        mCaseListAdapter = new CaseListAdapter(mCaseBeans);
        mCaseListAdapter.setLayoutManager(mRecyclerListView, LinearLayoutManager.VERTICAL);
        mRecyclerListView.setAdapter(mCaseListAdapter);

        mRecyclerListView.addOnItemTouchListener(new OnRecycleItemClickListener() {

            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View itemView, int position) {
                // The position indexes mCaseBeans, so the case opened is the one at that index in
                // the last list set by onCaseListResult.
                CaseDetailsActivity.startCaseDetailsActivity(_mActivity,String.valueOf(mCaseBeans.get(position).getClassic_id()));
            }
        });
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Always sends an empty keyword; pullToRefresh is passed through unchanged.
        getPresenter().getCaseList("", pullToRefresh);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(_mActivity, ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        startActivity(new Intent(_mActivity, CaseListSearchActivity.class));
        // Returning false leaves the menu event unconsumed after the search screen is started.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public CaseList createPresenter() {
        return new CaseList();
    }

    @Override
    public void onCaseListResult(List<CaseBean> result) throws Exception {
        // Both the field and the adapter get the new list, keeping click positions aligned with
        // the rows shown.
        mCaseBeans = result;
        mCaseListAdapter.updata(mCaseBeans);
    }

    public class CaseListAdapter extends BaseRecyleAdapter<CaseBean> {


        public CaseListAdapter(List<CaseBean> caseBeans) {
            super(_mActivity, R.layout.recycle_child_inform_layout, caseBeans);
        }

        @Override
        protected void convert(BaseViewHolder holder, CaseBean item) {
            // Wraps the category name in full-width brackets, so a name X shows as 【X】.
            holder.setText(R.id.collection_antor_tv, "【" + item.getCt_name() + "】");
            holder.setText(R.id.collection_title_tv, item.getClassic_title());
            // A failure formatting the time only prints a stack trace; the row is still bound, and
            // the time view keeps whatever text it already had.
            try {
                holder.setText(R.id.collection_time_tv, TimeUtil.getYear(item.getClassic_time()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Relative cover paths are turned into full URLs by AppCommonUtil.getImageUrl before
            // loading.
            LoadImageUtil.loadImage(_context, holder.cdFindViewById(R.id.collection_img), AppCommonUtil.getImageUrl(item.getClassic_cover()));
        }

    }
}
