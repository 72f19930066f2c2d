/*
 * Shows document types in a vertical RecyclerView with dividers. It shows the list passed through
 * newInstance, and when that is null it asks DocTypePresenter for type "0", with docTypeForResult
 * putting the answer into the adapter. Row taps come back through onClick and go on to the
 * OnResult listener, which the hosting dialog sets. ButterKnife binds the RecyclerView in
 * onCreateView and clears it in onDestroyView.
 */
package com.ixderel.djs.dsr.ui.documents.edit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.listener.OnItemClickListener;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;

import java.util.ArrayList;

/**
 * 选择文书类型
 */

public class DocTypeContentFragment extends BaseViewStateFragment<DocTypeView, DocTypePresenter> implements DocTypeView, OnItemClickListener<DocTypeListBean> {
    /**
     * Bundle key used by newInstance and read back in onCreate.
     */
    private final static String TYPE_CONTENT = "content_type";
    /**
     * Binding made in onCreateView; unbinding it in onDestroyView sets mRecyclerListViewId to
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerListView_id)
    RecyclerView mRecyclerListViewId;
    private DocTypeContentAdapter mContentListAdapter;
    private ArrayList<DocTypeListBean> mDocTypeListBeans;
    /**
     * Set by the host through setOnResult; while it is null, taps are ignored.
     */
    public OnResult mOnResult;

    public void setOnResult(OnResult OnResult) {
        mOnResult = OnResult;
    }

    public static DocTypeContentFragment newInstance(ArrayList<DocTypeListBean> docTypeListBeans) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(TYPE_CONTENT, docTypeListBeans);
        DocTypeContentFragment fragment = new DocTypeContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Stays null when no arguments exist or null was passed, which triggers a network
            // fetch in initView.
            mDocTypeListBeans = arguments.getParcelableArrayList(TYPE_CONTENT);
        }
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerListViewId.setLayoutManager(linearLayout);
        // The divider uses the layout manager's orientation, so it is drawn between vertical rows.
        mRecyclerListViewId.addItemDecoration(new DividerItemDecoration(_mActivity, linearLayout.getOrientation()));
        mContentListAdapter = new DocTypeContentAdapter();
        mContentListAdapter.setOnItemClickListener(this);
        mContentListAdapter.setDocTypeListBeanList(mDocTypeListBeans);
        mRecyclerListViewId.setAdapter(mContentListAdapter);
        // Only a null list triggers the request. An empty non-null list is shown as zero rows and
        // is not fetched.
        if (mDocTypeListBeans == null) {
            mPresenter.getDocTypeList("0");
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    //    给 Presenter 初始化
    @Override
    public DocTypePresenter createPresenter() {
        return new DocTypePresenter(_mActivity);
    }

    @Override
    public void docTypeForResult(DataBeanResultForListObject<DocTypeListBean> body) throws Exception {
        // Replaces the adapter's list with the response data and redraws all rows. If body is
        // null, the exception reaches the presenter's catch, which prints it.
        mContentListAdapter.setDocTypeListBeanList(body.getData());
        mContentListAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has built the root view, because the RecyclerView is looked
        // up inside it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view, DocTypeListBean object) {
        // Forwards the tapped bean unchanged to the host.
        if (mOnResult != null) {
            mOnResult.dataForResult(object);
        }
    }

    /**
     * 选择结果
     */
    public interface OnResult {
        void dataForResult(DocTypeListBean record);
    }

}
