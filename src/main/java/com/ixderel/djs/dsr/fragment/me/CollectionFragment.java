/*
 * Shows the user's saved news items in a list with a load-status layout and opens an item's detail
 * when it is tapped. ButterKnife binds the recycler in onCreateView and unbinds it in
 * onDestroyView. initView builds the adapter around mList and makes the recycler the status
 * layout's content. loadData asks the presenter for one batch, and getCollectListForResult
 * replaces the whole list with the returned data, so every load is a full reload rather than an
 * append.
 */
package com.ixderel.djs.dsr.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.DividerItemDecoration;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.InformationDetailActivity;
import com.ixderel.djs.dsr.activity.model.InformationBean;
import com.ixderel.djs.dsr.adapter.me.CollectionAdapter;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.mvp.presenter.me.CollectionPresenter;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseViewStateFragment<CollectionPresenter.CollectView, CollectionPresenter> implements CollectionPresenter.CollectView {


    @BindView(R.id.recycler_list_view)
    RecyclerView mRecyclerListView;
    /**
     * Holds the binding created in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;

    private CollectionAdapter mAdapter;
    private List<InformationBean> mList;


    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("我的收藏");
        mList = new ArrayList<>();
        mAdapter = new CollectionAdapter(getContext(), mList);
        mRecyclerListView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // Uses a one-column grid layout manager rather than the linear one used by the other
        // lists; the second argument is the span count.
        mAdapter.setGridLayoutManager(mRecyclerListView, 1);
        // Registers the recycler as the content view that the base class's status layout shows
        // once loading succeeds.
        mLoadStatusLayout.setContentView(mRecyclerListView);
        mRecyclerListView.setAdapter(mAdapter);
        mRecyclerListView.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                Intent in = new Intent(getActivity(), InformationDetailActivity.class);
                in.putExtra("details_id", String.valueOf(mList.get(position).getNews_id()));
                startActivity(in);
            }
        });

    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_title_list_refresh;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Always passes 1 and 200; only the pullToRefresh flag differs between calls.
        getPresenter().getCollectList(1, 200, pullToRefresh);
    }

    @Override
    public CollectionPresenter createPresenter() {
        // The presenter is built with the hosting activity held by the base fragment.
        return new CollectionPresenter(_mActivity);
    }

    @Override
    public void getCollectListForResult(DataBeanResultForListObject<InformationBean> result) throws Exception {
        List<InformationBean> data = result.getData();
        // Clears and re-adds on every result, whatever triggered the load.
        mList.clear();
        mAdapter.addAll(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super.onCreateView has produced the root, because the binding looks up
        // recycler_list_view inside that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view gets a fresh binding in onCreateView, so unbinding here once per view keeps
        // the pair matched.
        unbinder.unbind();
    }

}
