/*
 * Lists the question-and-answer items of one category inside a tab of InterlocutionListFragment,
 * with pull-to-refresh and load-more. The category id comes in through the arguments, and the
 * lazy-init hook requests the first page. Both swipe gestures call the presenter's
 * getInterlocutionList with an empty keyword, the category id and a flag that says whether to
 * start over. Answers come back to getInterlocutionList, which stops the swipe animation and
 * either replaces or appends the rows shown from mList. A tapped row opens its detail page through
 * the parent fragment.
 */
package com.ixderel.djs.dsr.fragment.homemian;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ixderel.djs.dsr.adapter.homemain.InterlocutionListAdapter;
import com.ixderel.djs.dsr.model.homemian.InterlocutionShortModel;
import com.ixderel.djs.dsr.mvp.presenter.homemain.InterlocutionChildPresenter;
import com.ixderel.djs.dsr.mvp.view.homemain.InterlocutionChildView;

import java.util.ArrayList;
import java.util.List;

public class InterlocutionChildFragment extends BaseFragment<InterlocutionChildPresenter> implements InterlocutionChildView, OnRefreshLoadmoreListener {


    private SmartRefreshLayout child_info_refresh_layout;
    private RecyclerView child_info_recycler;

    private static final String PARAMS_TYPEID = "PARAMS_TYPEID";

    /**
     * Defaults to an empty string, so a fragment made without arguments still sends a value. If a
     * Bundle is present but lacks the key, this becomes null.
     */
    private String mTypeId = "";

    private InterlocutionListAdapter mAdapter;
    private List<InterlocutionShortModel> mList;

    public static InterlocutionChildFragment newIntance(String typeId) {
        InterlocutionChildFragment fragment = new InterlocutionChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_TYPEID, typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        child_info_refresh_layout = findViewById(R.id.child_info_refresh_layout);
        child_info_recycler = findViewById(R.id.child_info_recycler);

        child_info_refresh_layout.setRefreshHeader(new AnyRefreshHeader(getContext()));
        child_info_refresh_layout.setRefreshFooter(new AnyRefreshFooder(getContext()));
        // This fragment is the listener for both pull-down refresh and pull-up load-more.
        child_info_refresh_layout.setOnRefreshLoadmoreListener(this);

    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTypeId = bundle.getString(PARAMS_TYPEID);
        }

        // mList is handed to the adapter's constructor, and the click handler looks rows up in
        // mList by adapter position. Both must therefore hold the same rows in the same order.
        mList = new ArrayList<>();
        mAdapter = new InterlocutionListAdapter(getContext(), mList);
        mAdapter.setLayoutManager(child_info_recycler, LinearLayoutManager.VERTICAL);
        child_info_recycler.setAdapter(mAdapter);
        child_info_recycler.addOnItemTouchListener(new OnRecycleItemClickListener() {
            // The cast requires this fragment to be a child of InterlocutionListFragment, and it
            // throws otherwise. The detail page is started through the parent's start rather than
            // this fragment's own.
            @Override
            public void onItemClick(BaseRecyleAdapter ad, View view, int position) {
                ((InterlocutionListFragment) getParentFragment()).start(InterlocutionDetailFragment.newIntance(mList.get(position).getLaw_qa_id()
                ));
            }
        });
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_interlocution_child_layout;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Requests the first page with an empty keyword, this tab's category id, and true to mark
        // a fresh load.
        mPresenter.getInterlocutionList("", mTypeId, true);

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // false asks for the next page to append. This fragment keeps no page counter, so which
        // page comes next is decided by the presenter.
        mPresenter.getInterlocutionList("", mTypeId, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-down starts over from the first page of the same category.
        mPresenter.getInterlocutionList("", mTypeId, true);
    }

    @Override
    public void getInterlocutionList(List<InterlocutionShortModel> list, boolean isRefresh) {
        // Runs first so the header or footer stops spinning, whichever kind of request this answer
        // belongs to.
        onStopRefreshOrLoadmore();

        // A refresh clears the old rows before adding the new ones, while a load-more adds after
        // the existing rows. For example, 10 shown rows plus a load-more of 10 give 20, but a
        // refresh returning 10 leaves 10.
        if (isRefresh) {
            mList.clear();
            mAdapter.addAll(list);
        } else {
            mAdapter.addAll(list);
        }

    }

    @Override
    public void onStopRefreshOrLoadmore() {
        // Each check finishes only the animation that is actually running, so one method serves
        // both refresh and load-more answers.
        if (child_info_refresh_layout.isLoading()) {
            child_info_refresh_layout.finishLoadmore();
        }
        if (child_info_refresh_layout.isRefreshing()) {
            child_info_refresh_layout.finishRefresh();
        }
    }
}
