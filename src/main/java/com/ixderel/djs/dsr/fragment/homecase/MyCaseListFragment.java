/*
 * Lists case items in a vertical RecyclerView that sits inside the load-status layout of
 * BaseViewStateFragment. loadData hands the pull-to-refresh flag to MyCasePresenter, which is
 * built with the host activity and delivers rows through getCaseListResult. Tapping a row opens
 * that case's entrusted-case details, keyed by its litigation id.
 */
package com.ixderel.djs.dsr.fragment.homecase;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.homecase.MyCaseAdapter;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.model.homecase.MyCaseItemModel;
import com.ixderel.djs.dsr.mvp.presenter.homecase.MyCasePresenter;
import com.ixderel.djs.dsr.ui.entrusted.mvp.details.CaseEntrustedDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的案件
 * **/
public class MyCaseListFragment extends BaseViewStateFragment<MyCasePresenter.CaseListView , MyCasePresenter>
        implements MyCasePresenter.CaseListView {

    private RecyclerView my_case_recycle ;
    private MyCaseAdapter mAdapter ;

    /**
     * The adapter and the click handler both read this list, and it is only cleared and refilled,
     * never reassigned.
     */
    private List<MyCaseItemModel> mList = new ArrayList<>() ;

    @Override
    protected void initView() {
        super.initView();

        initNavigationIcon() ;
        mTvToolbarTitle.setText("我的案件");

        my_case_recycle = (RecyclerView) findViewById(R.id.my_case_recycle) ;
        mAdapter = new MyCaseAdapter(getContext() , mList) ;
        mAdapter.setLayoutManager(my_case_recycle , LinearLayoutManager.VERTICAL);
        my_case_recycle.setAdapter(mAdapter);

        my_case_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // The numeric litigation id is turned into text with String.valueOf before it
                // reaches newInstance. The false flag is the same for every row.
                start(CaseEntrustedDetailsFragment
                        .newInstance(String.valueOf(mList.get(position).getLitigation_id()) , false));
            }
        });


        // This hands the RecyclerView to the load-status layout as the view that holds the list
        // content.
        mLoadStatusLayout.setContentView(my_case_recycle);

    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_case_list_layout;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The pullToRefresh flag is forwarded unchanged, and the fragment itself does no loading.
        getPresenter().getMyCaseList(pullToRefresh);
    }

    @Override
    public MyCasePresenter createPresenter() {
        // The presenter is given _mActivity, the host activity held by the base fragment.
        return new MyCasePresenter(_mActivity);
    }

    @Override
    public void getCaseListResult(List<MyCaseItemModel> modelList) throws Exception {
        // The presenter always asks for the first page, so each result replaces the rows shown.
        mList.clear();
        mList.addAll(modelList) ;
        mAdapter.updata(mList);
    }
}
