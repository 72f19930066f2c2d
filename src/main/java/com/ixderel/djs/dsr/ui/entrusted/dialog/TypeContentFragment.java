/*
 * Shows one level of the case-type tree. It takes its parent bean from the fragment arguments,
 * sends that bean's ct id ("0" for the root) to the presenter, and lists the children it gets back
 * in a RecyclerView. Tapping a child hands it to onSelect so the host can stack a deeper level. An
 * empty reply means the parent has no children, and the parent is then reported through
 * onSelectForResult as the final pick. The listener is set by setSelectForResult and is not stored
 * in the arguments.
 */
package com.ixderel.djs.dsr.ui.entrusted.dialog;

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
import com.ixderel.djs.dsr.ui.entrusted.adapter.TypeContentListAdapter;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.ConsultCaseTypeBean;
import com.ixderel.djs.dsr.ui.entrusted.mvp.type.CaseTypeDialogPresenter;
import com.ixderel.djs.dsr.ui.entrusted.mvp.type.CaseTypeView;

import java.util.List;

/**
 * 动态添加，获取内容fragment页面
 */
public class TypeContentFragment extends BaseViewStateFragment<CaseTypeView, CaseTypeDialogPresenter> implements CaseTypeView, OnItemClickListener<ConsultCaseTypeBean> {
    /**
     * Bundle key under which newInstance stores the parent bean and onCreate reads it back.
     */
    private static final String TYPE_CONTENT = "content_type";
    @BindView(R.id.recyclerListView_id)
    RecyclerView mRecyclerListViewId;

    /**
     * Parent of this level, or null for the root; onClick overwrites it with the tapped item, so
     * later uses on this level see that item.
     */
    private ConsultCaseTypeBean mCaseType;

    private TypeContentListAdapter mContentListAdapter;
    /**
     * Id last sent to the presenter, "0" meaning the top of the tree.
     */
    private String mCtId = "0";
    private onSelectForResult mSelectForResult;
    Unbinder unbinder;

    public TypeContentFragment() {
    }

    /**
     * A null bean is allowed and yields the root level.
     */
    public static TypeContentFragment newInstance(ConsultCaseTypeBean caseType) {
        Bundle args = new Bundle();
        args.putParcelable(TYPE_CONTENT, caseType);
        TypeContentFragment fragment = new TypeContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setSelectForResult(onSelectForResult selectForResult) {
        mSelectForResult = selectForResult;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the bean stays null and the level acts as the root.
        if (bundle != null) {
            mCaseType = bundle.getParcelable(TYPE_CONTENT);
        }

    }

    @Override
    @Nullable
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView() {

        // Vertical, non-reversed list, with a divider drawn in the same orientation between rows.
        LinearLayoutManager linearLayout = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerListViewId.setLayoutManager(linearLayout);
        // 创建一个横向的间隔绘制器
        DividerItemDecoration itemDecoration = new DividerItemDecoration(_mActivity, linearLayout.getOrientation());
        // 给RecyclerView设置添加该间隔绘制器
        mRecyclerListViewId.addItemDecoration(itemDecoration);
        mContentListAdapter = new TypeContentListAdapter();
        // Row taps come back to this fragment's onClick.
        mContentListAdapter.setOnItemClickListener(this);
        mRecyclerListViewId.setAdapter(mContentListAdapter);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // A bean with ct_id 12 gives "12"; a null bean gives "0".
        mCtId = mCaseType == null ? "0" : String.valueOf(mCaseType.getCt_id());
        mPresenter.getCaseTypeList(mCtId);
    }

    @Override
    public CaseTypeDialogPresenter createPresenter() {
        return new CaseTypeDialogPresenter(_mActivity);
    }

    /**
     * 数据刷新
     *
     * @param result
     * @throws Exception
     */
    @Override
    public void getCaseTypeForResult(DataBeanResultForListObject<ConsultCaseTypeBean> result) throws Exception {
        List<ConsultCaseTypeBean> data = result.getData();
        // Non-empty data replaces the adapter's list. A null or empty list on the root level does
        // nothing, while on a deeper level it reports the parent bean as the final pick; that call
        // needs the listener to have been set.
        if (data != null && (data == null || data.size() != 0)) {
            //数据不为空
            mContentListAdapter.setConsultCaseTypeBeans(data);
            mContentListAdapter.notifyDataSetChanged();
        } else {
            //数据为空
            //数据为空时，请求下一级列表接口，返回的data数据为空，此处回调
            if (mCaseType != null) {
                mSelectForResult.onSelectForResult(mCaseType);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mRecyclerListViewId from the root view; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * adapter 点击回调
     *
     * @param view   点击view
     * @param object 点击item数据
     */
    @Override
    public void onClick(View view, ConsultCaseTypeBean object) {
        mCaseType = object;
        // Only a non-null item with a listener present triggers the host to stack the next level.
        if (mSelectForResult != null && mCaseType != null) {
            mSelectForResult.onSelect(mCaseType);
        }
    }

    /**
     * onSelect asks the host to open a level for the tapped item; onSelectForResult reports a leaf
     * item as the chosen type.
     */
    public interface onSelectForResult {
        /**
         * 点击回调
         *
         * @param consult
         */
        void onSelect(ConsultCaseTypeBean consult);

        /**
         * 数据回调
         *
         * @param consult
         */
        void onSelectForResult(ConsultCaseTypeBean consult);
    }
}
