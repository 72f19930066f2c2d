/*
 * Shows the selected consultations as tabs. When the view first becomes visible it asks the
 * presenter for the type list. The view callback then puts an "All" type at the front, builds one
 * child fragment and one tab per type, and loads all the children under one container. Tab
 * selection swaps the visible child through the shared fragments array and currentIndex, so the
 * array must exist before tabs are switched. The toolbar's search item opens the search page.
 */
package com.ixderel.djs.dsr.fragment.homeshopping;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.base.BaseToolbarFragment;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.information.InformationTypeModel;
import com.ixderel.djs.dsr.mvp.presenter.homeshopping.SelectedListPresenter;
import com.ixderel.djs.dsr.mvp.view.homeshopping.ISelectedListView;

import java.util.List;

/**
 * 精选咨询的fragment
 */
public class SelectedConsultationFragment extends BaseToolbarFragment<SelectedListPresenter>
        implements ISelectedListView, android.support.v7.widget.Toolbar.OnMenuItemClickListener {

    private TabLayout selected_tab;
    /**
     * Position of the child now shown; it starts at 0 so the prepended All tab is shown first and
     * is the one hidden on the first switch.
     */
    private int currentIndex = 0;
    /**
     * One child per tab, in tab order; null until getInforTypeList receives a non-empty list.
     */
    private BaseFragment[] fragments;


    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);

        onBack();
        setToolbarTitle("精选咨询");
        mToolbar.inflateMenu(R.menu.search);
        mToolbar.setOnMenuItemClickListener(this);
        selected_tab = findViewById(R.id.selected_tab);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {

        selected_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Hide the previous child before updating currentIndex, or the old index would be
                // lost.
                showHideFragment(fragments[tab.getPosition()], fragments[currentIndex]);
                currentIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_selected_consultation_layout;
    }

    @Override

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        mPresenter.getCaseTypeList();
    }

    @Override
    public void getInforTypeList(List<InformationTypeModel> typeModelList) {
        // A null or empty result adds no tabs and leaves fragments null.
        if (typeModelList == null || typeModelList.size() == 0)
            return;
        InformationTypeModel allModel = new InformationTypeModel();
        allModel.setNt_id("0");
        allModel.setNt_name("全部");
        allModel.setNt_sort(1);
        allModel.setNt_show("全部");
        // Inserting at index 0 puts the All tab with id "0" first and changes the caller's list.
        // For example, three types from the presenter give four tabs and four children, and child
        // 0 is built for id "0".
        typeModelList.add(0, allModel);

        fragments = new BaseFragment[typeModelList.size()];
        int listSize = typeModelList.size();
        for (int i = 0; i < listSize; i++) {
            fragments[i] = SelectedConsultationChildFragment.newIntance(typeModelList.get(i).getNt_id());
            TabLayout.Tab newTab = selected_tab.newTab();
            newTab.setText(typeModelList.get(i).getNt_name());
            selected_tab.addTab(newTab);
        }

        // All children are attached at once, and only the one at currentIndex is shown.
        loadMultipleRootFragment(R.id.interlocution_layout, currentIndex,
                fragments);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.show_pop_search:
                start(new SelectedSearchFragment());
                break;
        }
        // Always returns true, so every menu click counts as handled, including ids other than the
        // search item.
        return true;
    }
}
