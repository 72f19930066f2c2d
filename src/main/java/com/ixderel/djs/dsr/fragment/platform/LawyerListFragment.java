/*
 * Shows a paged, pull-to-refresh list of lawyers beneath a three-tab drop-down menu whose popups
 * pick a region, a case type and a sort order. The region and case-type popups are two-column
 * pickers: a request with parent id "0" fills the left column, its first entry is auto-selected
 * and its children fill the right column. Picking a right-column entry or a sort option stores a
 * filter in city_id, ct_id or order_by, and every getLawyerList call sends all three. The
 * presenter answers through the ILawyerListView callbacks, which update the shared lists and
 * adapters.
 */
package com.ixderel.djs.dsr.fragment.platform;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.DividerItemDecoration;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.like.longshaolib.base.BaseToolbarFragment;
import com.like.longshaolib.widget.AnyRefreshFooder;
import com.like.longshaolib.widget.AnyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.platform.LawyerDorpAreAdapter;
import com.ixderel.djs.dsr.adapter.platform.LawyerDorpCaseAdapter;
import com.ixderel.djs.dsr.adapter.platform.LawyerListAdapter;
import com.ixderel.djs.dsr.model.common.RegionModel;
import com.ixderel.djs.dsr.model.platform.LawyerDorpCaseModel;
import com.ixderel.djs.dsr.model.platform.LawyerShortModel;
import com.ixderel.djs.dsr.mvp.presenter.platform.LawyerListPresenter;
import com.ixderel.djs.dsr.mvp.view.platform.ILawyerListView;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 律师列表
 */
public class LawyerListFragment extends BaseToolbarFragment<LawyerListPresenter> implements
        ILawyerListView, Toolbar.OnMenuItemClickListener, OnRefreshLoadmoreListener
        , View.OnClickListener {
    /**
     * Hosts the three popup views and the content view; it must be found in onInitView because
     * onInitData inflates every popup with it as parent.
     */
    private DropDownMenu lawyer_region_menu;

    /**
     * 筛选布局
     */
    private LinearLayout sort_evaluate_layout, sort_time_layout; // 评价,时间
    private TextView sort_evaluate_tv, sort_time_tv;

    private SmartRefreshLayout lawyer_content_refresh;
    private RecyclerView lawyer_content_recycle; //律师列表控件

    private RecyclerView region_left_recycle, region_right_recycle; // 地区布局控件
    private LawyerDorpAreAdapter regionLeftAdapter, regionRightAdapter; // 地区布局适配器

    private RecyclerView case_left_recycle, case_right_recycle; // 类型布局控件
    private LawyerDorpCaseAdapter caseLeftAdapter, caseRightAdapter; // 类型布局适配器

    /**
     * Tab titles; index i labels popupViews.get(i), so the order here must match the add order in
     * onInitData.
     */
    private List<String> headers = Arrays.asList("地区", "案件类型", "智能排序");
    private List<View> popupViews = new ArrayList<>();

    private LawyerListAdapter mAdpter; // 列表适配器
    /**
     * Rows shown by mAdpter and indexed by item clicks; cleared when a refresh result arrives,
     * appended to on load-more.
     */
    private List<LawyerShortModel> mList = new ArrayList<>(); // 列表数据容器

    private List<RegionModel> regionLeftList = new ArrayList<>(); // 地区容器
    private List<RegionModel> regionRightList = new ArrayList<>();

    private List<LawyerDorpCaseModel> caseLeftList = new ArrayList<>(); // 类型容器
    private List<LawyerDorpCaseModel> caseRightList = new ArrayList<>();

    /**
     * Filter state sent with every list request; the region and case-type ids change only when a
     * right-column entry is tapped.
     */
    private String city_id = "0"; // 地区id
    private String ct_id = "0"; // 案件类型id
    /**
     * 0 until a sort option is tapped; the evaluate option then sets 1 or 2 and the time option 3
     * or 4.
     */
    private int order_by = 0; // 智能排序  方式

    @Override
    public void onInitView(@Nullable Bundle SavedInstanceState) {
        super.onInitView(SavedInstanceState);
        onBack();
        setToolbarTitle("律师");
        mToolbar.inflateMenu(R.menu.search);
        mToolbar.setOnMenuItemClickListener(this);
        lawyer_region_menu = findViewById(R.id.lawyer_region_menu);
    }

    @Override
    public void onInitData(@Nullable Bundle SavedInstanceState) {
        // getRegionView and getPopView each send a top-level request to mPresenter, so the
        // presenter must exist before this method runs.
        popupViews.add(getRegionView());
        popupViews.add(getPopView());
        popupViews.add(getSortView());

        // Inflated with attachToRoot false because setDropDownMenu takes it as the content shown
        // below the tabs.
        View contentView = getLayoutInflater().inflate(R.layout.drop_menu_lawyer_content_layout, lawyer_region_menu, false);
        lawyer_content_refresh = contentView.findViewById(R.id.lawyer_content_refresh);
        lawyer_content_recycle = contentView.findViewById(R.id.lawyer_content_recycle);

        lawyer_content_refresh.setRefreshHeader(new AnyRefreshHeader(getContext()));
        lawyer_content_refresh.setRefreshFooter(new AnyRefreshFooder(getContext()));
        // Both pull-down refresh and pull-up load-more call back into this fragment.
        lawyer_content_refresh.setOnRefreshLoadmoreListener(this);

        lawyer_region_menu.setDropDownMenu(headers, popupViews, contentView);
        mAdpter = new LawyerListAdapter(getContext(), mList);
        mAdpter.setLayoutManager(lawyer_content_recycle, LinearLayoutManager.VERTICAL);
        lawyer_content_recycle.setAdapter(mAdpter);
        lawyer_content_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // position indexes mList, the same list the adapter was last given, so the tapped
                // row and the opened detail page match.
                start(LawyerDetailFragment.newIntance(mList.get(position).getWaiter_id()));
            }
        });
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_lawyer_list_layout;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle SavedInstanceState) {
        super.onLazyInitView(SavedInstanceState);
        // First page on lazy init; true marks a refresh, so the result replaces whatever mList
        // holds.
        mPresenter.getLawyerList(city_id, ct_id, order_by, "", true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.show_pop_search:
                start(new LawyerSearchFragment());
                break;
        }
        return false;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // false makes onGetLawyerListResult append the next page instead of clearing.
        mPresenter.getLawyerList(city_id, ct_id, order_by, "", false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getLawyerList(city_id, ct_id, order_by, "", true);
    }

    @Override
    public void onStopRefreshOrLoadmore() {
        // Each indicator is stopped only if running, so one method serves both refresh and
        // load-more results.
        if (lawyer_content_refresh.isLoading())
            lawyer_content_refresh.finishLoadmore();
        if (lawyer_content_refresh.isRefreshing())
            lawyer_content_refresh.finishRefresh();
    }

    @Override
    public void onGetAreResult(List<RegionModel> list, String ar_pid) {
        // "0" marks the answer to the top-level request, which fills the left column; any other
        // parent id goes to the right column. The list must be non-empty here, since get(0) is
        // read.
        if (ar_pid.equals("0")) {
            regionLeftList = list;
            regionLeftList.get(0).setSelect(true);
            regionLeftAdapter.updata(regionLeftList);
            // Auto-selecting the first parent and requesting its children means the right column
            // is filled as soon as the popup first opens.
            mPresenter.getAreaList(regionLeftList.get(0).getId());
        } else {
            regionRightList = list;
            regionRightAdapter.updata(regionRightList);
        }
    }

    @Override
    public void onGetCaseTypeResult(List<LawyerDorpCaseModel> list, String ct_pid) {
        // Same split as onGetAreResult: parent "0" fills the left column, its first entry is
        // selected and its children are requested for the right column; an empty top-level list
        // would fail at get(0).
        if (ct_pid.equals("0")) {
            caseLeftList = list;
            caseLeftList.get(0).setSelect(true);
            caseLeftAdapter.updata(caseLeftList);
            mPresenter.getCaseTypeList(caseLeftList.get(0).getCt_id());
        } else {
            caseRightList = list;
            caseRightAdapter.updata(caseRightList);
        }
    }

    @Override
    public void onGetLawyerListResult(List<LawyerShortModel> list, boolean isResh) {
        // Stops the indicator before touching the data, so it ends even when the page is empty.
        onStopRefreshOrLoadmore();
        // Refresh replaces the rows; load-more keeps them and appends, e.g. 10 rows plus a 10-row
        // page gives 20.
        if (isResh)
            mList.clear();
        mList.addAll(list);
        mAdpter.updata(mList);
    }

    /**
     * 智能排序
     *
     * @return
     */
    private View getSortView() {
        // Both sort rows route taps to onClick; their TextViews carry the integer tags that the
        // select helpers toggle.
        View sortView = getLayoutInflater().inflate(R.layout.drop_menu_lawyer_sorting_layout, lawyer_region_menu, false);
        sort_evaluate_layout = sortView.findViewById(R.id.sort_evaluate_layout);
        sort_time_layout = sortView.findViewById(R.id.sort_time_layout);
        sort_evaluate_tv = sortView.findViewById(R.id.sort_evaluate_tv);
        sort_time_tv = sortView.findViewById(R.id.sort_time_tv);
        sort_evaluate_layout.setOnClickListener(this);
        sort_time_layout.setOnClickListener(this);
        return sortView;
    }

    /**
     * 地区布局
     *
     * @return
     */
    private View getRegionView() {
        // The same two-column layout is inflated for case types in getPopView, so ids like
        // lawyer_left_recycle repeat in both popups.
        View regionView = getLayoutInflater().inflate(R.layout.drop_menu_lawyer_two_layout, lawyer_region_menu, false);
        region_left_recycle = regionView.findViewById(R.id.lawyer_left_recycle);
        region_right_recycle = regionView.findViewById(R.id.lawyer_right_recycle);
        regionLeftAdapter = new LawyerDorpAreAdapter(getContext(), regionLeftList);
        regionLeftAdapter.setBackgroundControl(true);
        regionLeftAdapter.setLayoutManager(region_left_recycle, LinearLayoutManager.VERTICAL);
        region_left_recycle.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        region_left_recycle.setAdapter(regionLeftAdapter);
        region_left_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // Clears every flag before marking the tapped entry, keeping exactly one left
                // entry selected.
                regionLeftList = setAllUnSelect(regionLeftList);
                regionLeftList.get(position).setSelect(true);
                regionLeftAdapter.updata(regionLeftList);
                // The answer reaches onGetAreResult with this entry's id as parent, whose non-"0"
                // branch refills the right column.
                mPresenter.getAreaList(regionLeftList.get(position).getId());
            }
        });
        regionRightAdapter = new LawyerDorpAreAdapter(getContext(), regionRightList);
        regionRightAdapter.setLayoutManager(region_right_recycle, LinearLayoutManager.VERTICAL);
        region_right_recycle.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        region_right_recycle.setAdapter(regionRightAdapter);
        region_right_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                regionRightList = setAllUnSelect(regionRightList);
                regionRightList.get(position).setSelect(true);
                regionRightAdapter.updata(regionRightList);
                // Closes the popup first so the reloaded list is visible, then applies the chosen
                // region.
                lawyer_region_menu.closeMenu();
                // Only a right-column tap changes city_id; tapping a left entry only browses its
                // children.
                city_id = regionRightList.get(position).getId();
                mPresenter.getLawyerList(city_id, ct_id, order_by, "", true);
            }
        });
        // Top-level request; its answer fills the left column and triggers the first child
        // request.
        mPresenter.getAreaList("0");
        return regionView;
    }

    /**
     * 案件类型
     *
     * @return
     */
    private View getPopView() {
        View popView = getLayoutInflater().inflate(R.layout.drop_menu_lawyer_two_layout, lawyer_region_menu, false);
        case_left_recycle = popView.findViewById(R.id.lawyer_left_recycle);
        case_right_recycle = popView.findViewById(R.id.lawyer_right_recycle);
        caseLeftAdapter = new LawyerDorpCaseAdapter(getContext(), caseLeftList);
        caseLeftAdapter.setBackgroundControl(true);
        caseLeftAdapter.setLayoutManager(case_left_recycle, LinearLayoutManager.VERTICAL);
        case_left_recycle.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        case_left_recycle.setAdapter(caseLeftAdapter);
        case_left_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // Clears every case-type flag, then marks the tapped one, so the left column shows
                // a single selection.
                caseLeftList = setAllCaseTypeUnSelect(caseLeftList);
                caseLeftList.get(position).setSelect(true);
                caseLeftAdapter.updata(caseLeftList);
                // Children come back through onGetCaseTypeResult and fill the right column.
                mPresenter.getCaseTypeList(caseLeftList.get(position).getCt_id());
            }
        });
        caseRightAdapter = new LawyerDorpCaseAdapter(getContext(), caseRightList);
        caseRightAdapter.setLayoutManager(case_right_recycle, LinearLayoutManager.VERTICAL);
        case_right_recycle.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        case_right_recycle.setAdapter(caseRightAdapter);
        case_right_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                caseRightList = setAllCaseTypeUnSelect(caseRightList);
                caseRightList.get(position).setSelect(true);
                caseRightAdapter.updata(caseRightList);
                lawyer_region_menu.closeMenu();
                // ct_id changes only here; region and sort order stay as they were and go with the
                // reload.
                ct_id = caseRightList.get(position).getCt_id();
                mPresenter.getLawyerList(city_id, ct_id, order_by, "", true);
            }
        });
        // Top-level case-type request; its answer fills the left column.
        mPresenter.getCaseTypeList("0");
        return popView;
    }

    @Override
    public boolean onBackPressedSupport() {
        // While a popup is open, back closes it and consumes the event instead of leaving the
        // fragment.
        if (lawyer_region_menu.isShowing()) {
            lawyer_region_menu.closeMenu();
            return true;
        }
        return super.onBackPressedSupport();
    }


    @Override
    public void onClick(View v) {
        // Each branch advances the tapped option's tag and requests the list inside the select
        // helper, then resets the other option's tag to 0 so it restarts from its first state.
        switch (v.getId()) {
            case R.id.sort_evaluate_layout: // 评分
                setEvaluateTextSelect(sort_evaluate_tv);
                setTextUnSelect(sort_time_tv);
                lawyer_region_menu.closeMenu();
                break;
            case R.id.sort_time_layout: // 时间
                setTimeTextSelect(sort_time_tv);
                setTextUnSelect(sort_evaluate_tv);
                lawyer_region_menu.closeMenu();
                break;
        }
    }

    /**
     * 设置评价 排序状态
     *
     * @param textSelect
     */
    private void setEvaluateTextSelect(TextView textSelect) {
        Drawable drawable;
        // The tag must hold integer text, otherwise parsing throws. Trace: 0 becomes 2 with the
        // down arrow, 2 becomes 1 with the up arrow, and 1 becomes 2 again, so repeated taps
        // alternate 2, 1, 2.
        int tag = Integer.parseInt(textSelect.getTag().toString());
        if (tag == 0) {
            drawable = getResources().getDrawable(R.drawable.pub_arrow_down_select);
            textSelect.setTag(2);
        } else if (tag == 2) {
            drawable = getResources().getDrawable(R.drawable.pub_arrow_up_select);
            textSelect.setTag(1);
        } else {
            drawable = getResources().getDrawable(R.drawable.pub_arrow_down_select);
            textSelect.setTag(2);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textSelect.setCompoundDrawables(drawable, null, null, null);
        textSelect.setTextColor(getResources().getColor(R.color.app_pub_yellow));
        // order_by takes the new tag, 1 or 2, and the list reloads from the first page with the
        // current region and case type.
        order_by = Integer.parseInt(textSelect.getTag().toString());
        mPresenter.getLawyerList(city_id, ct_id, order_by, "", true);
    }

    /**
     * 设置时间 排序状态
     *
     * @param textSelect
     */
    private void setTimeTextSelect(TextView textSelect) {
        Drawable drawable;
        // Same cycle with other codes: 0 becomes 4 with the down arrow, 4 becomes 3 with the up
        // arrow, anything else becomes 4.
        int tag = Integer.parseInt(textSelect.getTag().toString());
        if (tag == 0) {
            drawable = getResources().getDrawable(R.drawable.pub_arrow_down_select);
            textSelect.setTag(4);
        } else if (tag == 4) {
            drawable = getResources().getDrawable(R.drawable.pub_arrow_up_select);
            textSelect.setTag(3);
        } else {
            drawable = getResources().getDrawable(R.drawable.pub_arrow_down_select);
            textSelect.setTag(4);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textSelect.setCompoundDrawables(drawable, null, null, null);
        textSelect.setTextColor(getResources().getColor(R.color.app_pub_yellow));
        // order_by becomes 3 or 4; resetting the evaluate tag in onClick afterwards does not
        // change it.
        order_by = Integer.parseInt(textSelect.getTag().toString());
        mPresenter.getLawyerList(city_id, ct_id, order_by, "", true);
    }

    /**
     * 设置 排序未选状态
     *
     * @param textSelect
     */
    private void setTextUnSelect(TextView textSelect) {
        Drawable drawable = getResources().getDrawable(R.drawable.pub_arrow_down_unselect);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textSelect.setCompoundDrawables(drawable, null, null, null);
        textSelect.setTextColor(getResources().getColor(R.color.color2));
        // Tag 0 makes the next select call start from the down-arrow state.
        textSelect.setTag(0);
    }

    /**
     * 设置所有地区未选中
     *
     * @param region
     * @return
     */
    private List<RegionModel> setAllUnSelect(List<RegionModel> region) {
        // The local mList shadows the field; the new list holds the same model objects, so their
        // flags are cleared in place and the returned list replaces the caller's field. An empty
        // input returns an empty list.
        List<RegionModel> mList = new ArrayList<>();
        mList.addAll(region);
        int mListSize = mList.size();
        for (int i = 0; i < mListSize; i++) {
            mList.get(i).setSelect(false);
        }
        return mList;
    }

    /**
     * 设置所有 案件类型 未选中
     *
     * @param caseType
     * @return
     */
    private List<LawyerDorpCaseModel> setAllCaseTypeUnSelect(List<LawyerDorpCaseModel> caseType) {
        // Copies the list but shares the model objects, so the caller's models lose their flags
        // too; the caller then marks the tapped entry on the returned list.
        List<LawyerDorpCaseModel> mList = new ArrayList<>();
        mList.addAll(caseType);
        int mListSize = mList.size();
        for (int i = 0; i < mListSize; i++) {
            mList.get(i).setSelect(false);
        }
        return mList;
    }
}
