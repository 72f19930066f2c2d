/*
 * Shows one progress group's entries as a vertical timeline list. The entries arrive serialized in
 * the arguments from newInstance and are read back in onCreate. initView wires a
 * CaseProgressAdapter with this fragment as both its click listener and its Glide owner. loadData
 * asks ProgressListPresenter for data, and onProgressList then hands the argument list to the
 * adapter. Tapping an entry opens PhotosViewActivity for it.
 */
package com.ixderel.djs.dsr.ui.progress;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.listener.OnItemClickListener;
import com.ixderel.djs.dsr.ui.photo.PhotosViewActivity;
import com.ixderel.djs.dsr.ui.progress.mvp.CaseProgress;
import com.ixderel.djs.dsr.ui.progress.mvp.CaseProgressList;
import com.ixderel.djs.dsr.ui.progress.mvp.ProgressListPresenter;

import java.util.ArrayList;
import java.util.List;

public class CaseProgressListFragment extends BaseViewStateFragment<ProgressListPresenter.IProgressListView, ProgressListPresenter> implements ProgressListPresenter.IProgressListView, OnItemClickListener<CaseProgressList> {
    private static final String	PROGRESS_LIST	= "progress_list";
    private RecyclerView mRvCaseProgressList;
    private ArrayList<CaseProgressList> mCaseProgressLists;
    private CaseProgressAdapter mCaseProgressAdapter;

    public static CaseProgressListFragment newInstance(ArrayList<CaseProgressList> list) {
        Bundle args = new Bundle();
        args.putSerializable(PROGRESS_LIST, list);
        CaseProgressListFragment fragment = new CaseProgressListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A fresh instance has a null list, so this only runs when onCreate repeats on the same
            // instance. The list belongs to the arguments, so the old reference is dropped, not
            // emptied, and is read again below.
            if (mCaseProgressLists != null){

                mCaseProgressLists = null;
                Logger.e("not null");
            }
            mCaseProgressLists = (ArrayList<CaseProgressList>) arguments.getSerializable(PROGRESS_LIST);
        }
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView() {
        mRvCaseProgressList = (RecyclerView) findViewById(R.id.recyclerListView_id);
        mRvCaseProgressList.setLayoutManager(new LinearLayoutManager(_mActivity.getBaseContext(),LinearLayoutManager.VERTICAL,false));
        // Each new view gets a new adapter, which stays empty until onProgressList supplies data.
        mCaseProgressAdapter = new CaseProgressAdapter(_mActivity);
        mRvCaseProgressList.setAdapter(mCaseProgressAdapter);
        mCaseProgressAdapter.setOnItemClickListener(this);
        mCaseProgressAdapter.setFragment(this);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        mPresenter.getCaseProgressList();
    }

    @Override
    public ProgressListPresenter createPresenter() {
        return new ProgressListPresenter();
    }

    @Override
    public void onProgressList(List<CaseProgress> caseProgressList) {
        // Binds the list taken from the arguments, not the presenter's result, and then redraws
        // every row.
        mCaseProgressAdapter.setCaseProgressLists(mCaseProgressLists);
        mCaseProgressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view, CaseProgressList object) {
        // This is reached from ItemViewHolder's click listener and opens the photo viewer for the
        // tapped entry.
        PhotosViewActivity.startPhotos(_mActivity,object);
    }
}
