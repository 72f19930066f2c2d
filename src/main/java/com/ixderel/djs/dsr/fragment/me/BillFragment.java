/*
 * Lists the logged-in user's bills in a pull-to-refresh, paged list. The stored account is read in
 * onInitData, and its user id drives every presenter request. The first lazy load and pull-down
 * refresh ask with the refresh flag set, and pull-up load-more asks without it. getBillResult
 * stops whichever spinner is running and then replaces or extends the shared mList through the
 * adapter.
 */
package com.ixderel.djs.dsr.fragment.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.like.longshaolib.base.BaseToolbarFragment;
import com.like.longshaolib.widget.AnyRefreshFooder;
import com.like.longshaolib.widget.AnyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.me.BillAdapter;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.model.me.BillModel;
import com.ixderel.djs.dsr.mvp.presenter.me.BillPresenter;
import com.ixderel.djs.dsr.mvp.view.me.IBillView;
import com.ixderel.djs.dsr.util.AppPreference;

import java.util.ArrayList;
import java.util.List;

public class BillFragment extends BaseToolbarFragment<BillPresenter> implements IBillView, OnRefreshLoadmoreListener {


    /**
     * Read once from AppPreference in onInitData and not reread, so all later requests use the
     * user id from that moment.
     */
    private UserModel model;
    private RecyclerView bill_recycler;
    private SmartRefreshLayout bill_refresh_layout;
    /**
     * The adapter is built around this same list, so clearing it here also clears what the adapter
     * holds before new rows are added.
     */
    private List<BillModel> mList;
    private BillAdapter mAdapter;

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        onBack();
        setToolbarTitle("我的账单");
        bill_refresh_layout = findViewById(R.id.bill_refresh_layout);
        bill_recycler = findViewById(R.id.bill_recycler);
        bill_recycler.setNestedScrollingEnabled(false);
        bill_refresh_layout.setRefreshHeader(new AnyRefreshHeader(getContext()));
        bill_refresh_layout.setRefreshFooter(new AnyRefreshFooder(getContext()));
        bill_refresh_layout.setOnRefreshLoadmoreListener(this);

    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        model = AppPreference.getIntance().getAccountData();
        mList = new ArrayList<>();
        mAdapter = new BillAdapter(getContext(), mList);
        mAdapter.setLayoutManager(bill_recycler, RecyclerView.VERTICAL);
        bill_recycler.setAdapter(mAdapter);
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_bill_layout;
    }

    @Override
    public void getBillResult(List<BillModel> list, boolean isresh) {
        onStopRefreshOrLoadmore();
        // A true flag, from the first load or a refresh, clears the list before adding. A false
        // flag appends, so 10 existing rows plus 10 new ones gives 20.
        if (isresh) {
            mList.clear();
            mAdapter.addAll(list);
        } else {
            mAdapter.addAll(list);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load passes the refresh flag, so it starts from an empty list.
        mPresenter.getBillList(model.getUser_id(),true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mPresenter.getBillList(model.getUser_id(),false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getBillList(model.getUser_id(),true);
    }

    @Override
    public void onStopRefreshOrLoadmore() {
        // Finishes only the indicator in progress, because one result callback serves both refresh
        // and load-more.
        if (bill_refresh_layout.isLoading()) {
            bill_refresh_layout.finishLoadmore();
        }
        if (bill_refresh_layout.isRefreshing()) {
            bill_refresh_layout.finishRefresh();
        }
    }
}
