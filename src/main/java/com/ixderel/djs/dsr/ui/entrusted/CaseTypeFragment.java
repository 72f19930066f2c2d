/*
 * Lists case types supplied by the presenter and reports the child type the user taps. newInstance
 * stores a litigation id in the arguments, and onCreate reads it back. loadData asks the presenter
 * for the type list, and CaseTypeForResult keeps that list and hands it to the adapter. A child
 * tap becomes a CaseTypeSelectForResult posted on the default EventBus, after which the screen
 * closes through the activity's back handling.
 */
package com.ixderel.djs.dsr.ui.entrusted;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.listener.OnItemClickListener;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.entrusted.adapter.CaseTypeAdapter;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseChildTypeBean;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseTypeBean;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseTypeSelectForResult;
import com.ixderel.djs.dsr.ui.entrusted.mvp.type.CaseTypePresenter;
import com.ixderel.djs.dsr.ui.entrusted.mvp.type.ICaseTypeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CaseTypeFragment extends BaseViewStateFragment<ICaseTypeView, CaseTypePresenter>
        implements ICaseTypeView, OnItemClickListener<CaseChildTypeBean> {

    private RecyclerView mRvCaseTypeList;
    private CaseTypeAdapter mCaseTypeAdapter;

    /**
     * Set only by CaseTypeForResult. onClick searches it for the parent whose name goes into the
     * result.
     */
    private List<CaseTypeBean> mCaseTypeBeanList;

    private static final String LITIGATION_ID = "litigation_id";

    /**
     * Copied unchanged into each posted result.
     */
    private String mLitigation_id;

    public static CaseTypeFragment newInstance(String litigation_id) {
        Bundle args = new Bundle();
        args.putString(LITIGATION_ID, litigation_id);
        CaseTypeFragment fragment = new CaseTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when no arguments were set, as happens when the fragment is built without
            // newInstance.
            mLitigation_id = bundle.getString(LITIGATION_ID);
        }
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_title_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvToolbarTitle.setText("类型选择");
        initNavigationIcon();
        mRvCaseTypeList = (RecyclerView) findViewById(R.id.rv_title_list);
        mRvCaseTypeList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mCaseTypeAdapter = new CaseTypeAdapter(_mActivity);
        mCaseTypeAdapter.setOnItemClickListener(this);
        mRvCaseTypeList.setAdapter(mCaseTypeAdapter);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The list arrives through CaseTypeForResult.
        mPresenter.getTypeList();
    }

    @Override
    public CaseTypePresenter createPresenter() {
        return new CaseTypePresenter(_mActivity);
    }

    @Override
    public void CaseTypeForResult(DataBeanResultForListObject<CaseTypeBean> result) {
        mCaseTypeBeanList = result.getData();
        mCaseTypeAdapter.setCaseTypeBeanList(mCaseTypeBeanList);
        mCaseTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view, CaseChildTypeBean object) {
        // The parent is matched by equal st_status, not by list membership. Each matching parent
        // produces its own post with the child's name and st_id plus that parent's name, followed
        // by a back press.
        for (CaseTypeBean type : mCaseTypeBeanList) {
            if (type.getSt_status() == object.getSt_status()) {
                CaseTypeSelectForResult result = new CaseTypeSelectForResult();
                result.setChildTitle(object.getSt_name());
                result.setParentTitle(type.getName());
                result.setLitigation_id(mLitigation_id);
                // The numeric st_id is sent as a string.
                result.setSt_id(String.valueOf(object.getSt_id()));
                EventBus.getDefault().post(result);
                _mActivity.onBackPressed();
            }
        }

    }
}
