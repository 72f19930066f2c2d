/*
 * Hosts the question-and-answer categories as tabs. loadData asks the presenter for the category
 * list. onCaseTypeListForResult puts an all-categories entry with id 0 in front, then builds one
 * InterlocutionChildFragment and one tab per category and loads the children into one container.
 * Selecting a tab shows its child and hides the one at currentIndex. A search item on the toolbar
 * menu opens InterlocutionSearchFragment.
 */
package com.ixderel.djs.dsr.fragment.homemian;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.like.longshaolib.base.BaseFragment;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.mvp.presenter.homemain.InterlocutionListPresenter;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.ConsultCaseTypeBean;

import java.util.List;

public class InterlocutionListFragment extends BaseViewStateFragment<InterlocutionListPresenter.InterlocutionListView, InterlocutionListPresenter> implements InterlocutionListPresenter.InterlocutionListView, Toolbar.OnMenuItemClickListener {

    private TabLayout interlocution_tab;


    /**
     * Index i in this array matches tab position i, because one loop over the same list fills
     * both.
     */
    private BaseFragment[] fragments;
    /**
     * Position of the child now on screen, which the tab listener hides when another tab is
     * chosen.
     */
    private int currentIndex = 0;


    @Override
    protected void initView() {
        super.initView();



        initNavigationIcon();

        mToolbar.inflateMenu(R.menu.search);
        mToolbar.setOnMenuItemClickListener(this);

        interlocution_tab = (TabLayout) findViewById(R.id.interlocution_tab);

        interlocution_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // currentIndex is used before it is updated, because it still points at the child
                // on screen.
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
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.show_pop_search:

                start(new InterlocutionSearchFragment());

                break;
            default:
                break;

        }
        // Returns true for every item, including ids not handled by the switch.
        return true;
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_interlocution_list_layout;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getCaseTypeList("0");
    }

    @Override
    public void onCaseTypeListForResult(List<ConsultCaseTypeBean> list) throws Exception {
        // A null or empty list adds no tabs and no children.
        if (list != null && list.size() != 0) {

            ConsultCaseTypeBean allModel = new ConsultCaseTypeBean();
            allModel.setCt_id(0);
            allModel.setCt_name("全部");
            // Inserting at index 0 shifts every server category one place right. With 3 categories
            // there are 4 tabs, and tab 0 is the all-entry whose child gets type id "0".
            list.add(0, allModel);

            fragments = new BaseFragment[list.size()];
            for (int i = 0, size = list.size(); i < size; i++) {
                // Each child receives its category id as a string, which it later sends as the
                // type id.
                fragments[i] = InterlocutionChildFragment.newIntance(String.valueOf(list.get(i).getCt_id()));
                TabLayout.Tab tab = interlocution_tab.newTab();
                tab.setText(list.get(i).getCt_name());

                interlocution_tab.addTab(tab);
            }

            // currentIndex picks the child shown first inside R.id.interlocution_layout, out of
            // the whole array.
            loadMultipleRootFragment(R.id.interlocution_layout, currentIndex, fragments);
        }
    }


    @Override
    public InterlocutionListPresenter createPresenter() {
        return new InterlocutionListPresenter();
    }
}
