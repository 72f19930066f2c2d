/*
 * Searches cases by the text typed into a search box and lists the matches. Tapping the search
 * icon calls loadData, which passes the current text to the CaseList presenter. The presenter
 * answers through onCaseListResult, which swaps in the new list and refreshes the adapter. Tapping
 * a row looks up the same list by position and opens the case details screen with that case's id.
 * Views are bound with ButterKnife when the view is created and unbound when it is destroyed.
 */
package com.ixderel.djs.dsr.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.adapter.rvhelper.DividerItemDecoration;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.like.longshaolib.util.DateUtil;
import com.like.longshaolib.util.LoadImageUtil;
import com.like.longshaolib.util.helper.DateStyle;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.fragment.home.mvp.CaseBean;
import com.ixderel.djs.dsr.fragment.home.mvp.CaseList;
import com.ixderel.djs.dsr.util.AppCommonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class CaseListSearchFragment extends BaseViewStateFragment<CaseList.CaseListView, CaseList> implements CaseList.CaseListView {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.recycler_list_view)
    RecyclerView mRecyclerListView;

    /**
     * Backs the adapter and the item-click lookups. It is reassigned on each result, so both must
     * keep referring to the same list.
     */
    private List<CaseBean> mCaseBeans;
    private CaseListSearchFragment.CaseListAdapter mCaseListAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The status bar turns black when the activity is created; onHiddenChanged sets a
        // different color when the fragment is shown again.
        StatusBarCompat.setStatusBarColor(_mActivity, ContextCompat.getColor(getContext(), R.color.black));

    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_case_list_search;
    }

    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mRecyclerListView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mLoadStatusLayout.setContentView(mRecyclerListView);
        // Loads come only from pull-to-refresh and the search icon, because load-more paging is
        // turned off.
        mSmartRefreshLayout.setEnableLoadmore(false);
        mCaseBeans = new ArrayList<>();
        mCaseListAdapter = new CaseListSearchFragment.CaseListAdapter(mCaseBeans);
        mCaseListAdapter.setLayoutManager(mRecyclerListView, LinearLayoutManager.VERTICAL);
        mRecyclerListView.setAdapter(mCaseListAdapter);
        mRecyclerListView.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // The position indexes mCaseBeans, which onCaseListResult keeps equal to the list
                // the adapter was last given, so the tapped row and the opened case match. The
                // numeric id is converted to a string for the activity.
                CaseDetailsActivity.startCaseDetailsActivity(_mActivity, String.valueOf(mCaseBeans.get(position).getClassic_id()));
            }
        });
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Whatever text is in the box, including an empty string, is sent as the query.
        // pullToRefresh is passed through unchanged.
        getPresenter().getCaseList(mEtSearch.getText().toString(), pullToRefresh);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(_mActivity, ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view, so it runs only after the base class has created it. The
        // Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    Unbinder unbinder;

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
        // The field is replaced rather than filled in place, and the adapter gets the same
        // reference, which keeps click lookups in step with the rows shown.
        mCaseBeans = result;
        mCaseListAdapter.updata(mCaseBeans);
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // A tap on the search icon is not a pull-to-refresh, so false is passed.
        loadData(false);
    }

    public class CaseListAdapter extends BaseRecyleAdapter<CaseBean> {

        public CaseListAdapter(List<CaseBean> list) {
            super(_mActivity, R.layout.recycle_child_inform_layout, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, CaseBean item) {
            holder.setText(R.id.collection_antor_tv, "【" + item.getCt_name() + "】");
            holder.setText(R.id.collection_title_tv, item.getClassic_title());
            //发帖时间
            holder.setText(R.id.collection_time_tv, DateUtil.DateToString(new Date(item.getClassic_time() * 1000L), DateStyle.YYYY_MM_DD));
            LoadImageUtil.loadImage(_context, holder.cdFindViewById(R.id.collection_img), AppCommonUtil.getImageUrl(item.getClassic_cover()));
        }
    }
}
