/*
 * Shows information articles split into categories, with one tab and one child fragment per
 * category. On the lazy first show, the presenter is asked for the category list. getInforTypeList
 * then builds a child fragment for each category id, adds a tab with the category's name, and
 * loads all children into one container, showing the one at currentIndex. After that, tab
 * selections switch which child is visible.
 */
package com.ixderel.djs.dsr.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.base.bottom.BottomItemFragment;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.fragment.information.InformationChildFragment;
import com.ixderel.djs.dsr.model.information.InformationTypeModel;
import com.ixderel.djs.dsr.mvp.presenter.home.InformationPresenter;
import com.ixderel.djs.dsr.mvp.view.home.InformationView;

import java.util.List;

public class InformationFragment extends BottomItemFragment<InformationPresenter> implements InformationView {
    private TextView toolbar_title;
    private TabLayout information_tab;

    /**
     * The array lines up with the tabs, so fragments[i] belongs to tab i. It stays null until a
     * non-empty category list arrives.
     */
    private BaseFragment[] fragments;
    /**
     * This is the position of the visible child. It starts at 0, so the first category shows when
     * the children are loaded.
     */
    private int currentIndex = 0;
    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setVisibility(View.VISIBLE);
        toolbar_title.setText("资讯");
        information_tab = findViewById(R.id.information_tab);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        information_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The new child is shown and the old one hidden before currentIndex is
                // overwritten; doing the update first would lose the index of the child to hide.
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
        return R.layout.fragment_inform_layout;
    }

    @Override
    public void getInforTypeList(List<InformationTypeModel> list) {
        // With no categories, no tabs or children are created and fragments stays null.
        if(list == null || list.size() == 0){
            return;
        }

        fragments = new BaseFragment[list.size()];
        int size = list.size();
        for (int i = 0;i<size;i++){
            fragments[i] = InformationChildFragment.newIntance(list.get(i).getNt_id());
            TabLayout.Tab tab = information_tab.newTab();
            tab.setText(list.get(i).getNt_name());
            information_tab.addTab(tab);
        }

        // All children are attached to the container at once. Only the one at currentIndex is
        // shown; the rest stay hidden until their tab is selected.
        loadMultipleRootFragment(R.id.information_layout, currentIndex, fragments);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mPresenter.getInformTypeList();
    }
}
