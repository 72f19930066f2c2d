/*
 * Shows the lawyers suited to a case entry and submits the chosen ones. The case input arrives
 * through newInstance's arguments and is read in onCreate. loadData sends its city and case-type
 * ids to the presenter, whose result callback hands the list to the adapter built in initView.
 * Card taps toggle a lawyer's selection in place. The commit button copies the selected lawyer ids
 * into the input, sends it to the presenter as JSON, and on success opens the case details in
 * place of this screen.
 */
package com.ixderel.djs.dsr.ui.lawyer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.listener.OnItemClickListener;
import com.ixderel.djs.dsr.ui.entrusted.mvp.details.CaseEntrustedDetailsFragment;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseEntrustedInputInfo;

import java.util.ArrayList;
import java.util.List;

/** 适合你的律师 */
public class SelectLawyerListFragment extends BaseViewStateFragment<LawyerView, LawyerPresenter>
    implements LawyerView, OnItemClickListener<LawyerInfoBean> {

  @BindView(R.id.recycler_lawyer_list)
  RecyclerView mRecyclerLawyerList;

  Unbinder unbinder;
  private String mCityId;
  private String mCaseTypeId;
  private SelectLawyerListAdapter mSelectLawyerListAdapter;

  /**
   * Argument key shared by newInstance and onCreate.
   */
  private static final String INPUT_INFO = "input_info";
  private List<LawyerInfoBean> mLawyerInfoList;
  private CaseEntrustedInputInfo mInputInfo;

  public static SelectLawyerListFragment newInstance(CaseEntrustedInputInfo info) {
    Bundle args = new Bundle();
    args.putParcelable(INPUT_INFO, info);
    SelectLawyerListFragment fragment = new SelectLawyerListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      mInputInfo = bundle.getParcelable(INPUT_INFO);
    }
  }


  @Override
  public void onLawyerListForResult(List<LawyerInfoBean> lawyerInfoList) throws Exception {
    // The same list object is kept here and in the adapter, so a selection change made through
    // either is seen by both.
    mLawyerInfoList = lawyerInfoList;
    mSelectLawyerListAdapter.setLawyerInfoBeans(mLawyerInfoList);
    mSelectLawyerListAdapter.notifyDataSetChanged();
  }

  @Override
  public void onCommitForResult(String id) {
    // Opens the details for the returned id in place of this screen.
    startWithPop(CaseEntrustedDetailsFragment.newInstance(id,true));
  }

  @Nullable
  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_lawyer_select;
  }

  @Override
  protected void initView() {
    super.initView();
    initNavigationIcon();
    mTvToolbarTitle.setText("适合你的律师");
    mRecyclerLawyerList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
    mSelectLawyerListAdapter = new SelectLawyerListAdapter(_mActivity);
    mSelectLawyerListAdapter.setOnItemClickListener(this);
    mRecyclerLawyerList.setAdapter(mSelectLawyerListAdapter);
    ((SimpleItemAnimator) mRecyclerLawyerList.getItemAnimator()).setSupportsChangeAnimations(false);
  }

  @Override
  public void loadData(boolean pullToRefresh) {
    // Without input info no request is made and the list stays unset, so neither the header nor
    // the commit button appears.
    if (mInputInfo != null) {
      mCityId = mInputInfo.getCity_id();
      mCaseTypeId = mInputInfo.getCt_id();
      mPresenter.getLawyerList(mCityId, mCaseTypeId);
    }
  }

  @Override
  public LawyerPresenter createPresenter() {
    return new LawyerPresenter(_mActivity);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding here and unbinding in onDestroyView keeps the RecyclerView field tied to the current
    // view only.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onClick(View v,LawyerInfoBean object) {

    switch (v.getId()) {
      case R.id.card_view_lawyer_select_status:
        // object is the same instance held in mLawyerInfoList, so the toggle already changes the
        // list; the +1 skips the header row, e.g. index 2 refreshes adapter position 3.
        object.setSelect(!object.isSelect());
        mLawyerInfoList.set(object.getPostion(),object);
        mSelectLawyerListAdapter.notifyItemChanged(object.getPostion()+1);
        break;
      case R.id.btn_lawyer_commit:
        List<String> lawyerIdList = new ArrayList<>();
        // The button is the list's last row, so it shows only once the lawyer list has loaded.
        for (LawyerInfoBean lawyerInfoBean : mLawyerInfoList) {
          if (lawyerInfoBean.isSelect()) {
            // Ids are sent as strings; the presenter receives the whole input serialized by Gson
            // with this list included.
            lawyerIdList.add(String.valueOf(lawyerInfoBean.getWaiter_id()));
          }
        }
        mInputInfo.setLawyer_ids(lawyerIdList);
        mPresenter.commitContent(new Gson().toJson(mInputInfo).toString());
        break;
    }
  }
}
