/*
 * Shows a case's progress as tabs, one per progress group, with each page holding a
 * CaseProgressListFragment. The litigation id travels from newInstance through the arguments into
 * mId in onCreate, and loadData sends it to ProgressTitleTypePresenter, which answers through
 * onTitleList. That callback clears the tabs and pages, then posts the group list to mHandler. The
 * handler builds a tab and a list fragment for each group and installs a fresh
 * CaseProgressListFragmentAdapter.
 */
package com.ixderel.djs.dsr.ui.progress;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.ui.progress.mvp.CaseProgress;
import com.ixderel.djs.dsr.ui.progress.mvp.ProgressTitleTypePresenter;

import java.util.ArrayList;
import java.util.List;

public class CaseProgressFragment extends BaseViewStateFragment<ProgressTitleTypePresenter.IProgressTitleTypeView, ProgressTitleTypePresenter> implements ProgressTitleTypePresenter.IProgressTitleTypeView {
    private static final String LITIGATION = "Litigation";
    /**
     * This stays null if no arguments were set, and is then passed on as null to the presenter.
     */
    private String mId = null;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    public static CaseProgressFragment newInstance(String Litigation) {
        Bundle args = new Bundle();
        args.putString(LITIGATION, Litigation);
        CaseProgressFragment fragment = new CaseProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mId = arguments.getString(LITIGATION);
        }
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_case_progress;
    }

    @Override
    protected void initView() {
        super.initView();
        mTabLayout = (TabLayout) findViewById(R.id.tl_case_title_type);
        mViewPager = (ViewPager) findViewById(R.id.vp_case_content);
        // mToolbar and mTvToolbarTitle are inherited and must already be bound when super.initView
        // returns.
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mTvToolbarTitle.setText("案件进度");
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        mPresenter.getTitleList(mId);
    }

    @Override
    public ProgressTitleTypePresenter createPresenter() {
        return new ProgressTitleTypePresenter(_mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result reloads the titles, whatever the request or result code.
        loadData(true);
    }

    /**
     * Handler() binds to the looper of the thread that creates this fragment, so the tab rebuild
     * runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<Fragment> fragmentsList = new ArrayList<>();
            List<CaseProgress> data = (List<CaseProgress>) msg.obj;
            // Tabs and fragments are added in the same order, so index i of each list refers to
            // the same group.
            for (CaseProgress d : data) {
                mTabLayout.addTab(mTabLayout.newTab().setText(d.getName()));
                fragmentsList.add(CaseProgressListFragment.newInstance(d.getChildren()));
            }
            // With autoRefresh false, the tab layout does not rebuild itself when the pager's data
            // changes later.
            mTabLayout.setupWithViewPager(mViewPager, false);
            //适配器
            CaseProgressListFragmentAdapter mFragmentAdapter = new CaseProgressListFragmentAdapter(getChildFragmentManager(), fragmentsList, data);
            //给ViewPager设置适配器
            mViewPager.setAdapter(mFragmentAdapter);
        }
    };

    @Override
    public void onTitleList(List<CaseProgress> result) throws Exception {
        // Clearing first keeps tabs from piling up when onActivityResult triggers a reload.
        mTabLayout.removeAllTabs();
        mViewPager.removeAllViews();
        Message message = new Message();
        message.obj = result;
        mHandler.sendMessageDelayed(message, 0);
    }

    /**
     * mFragments and mProgressTitles are parallel lists built together by mHandler. getPageTitle
     * relies on their matching lengths. A state adapter removes the pages of an earlier load
     * instead of finding them again by position, so a reload shows its own pages.
     */
    public class CaseProgressListFragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;
        private List<CaseProgress> mProgressTitles;

        public CaseProgressListFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<CaseProgress> progressTitles) {
            super(fm);
            mFragments = fragments;
            mProgressTitles = progressTitles;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments == null ? null : mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mProgressTitles.get(position).getName();
        }
    }
}
