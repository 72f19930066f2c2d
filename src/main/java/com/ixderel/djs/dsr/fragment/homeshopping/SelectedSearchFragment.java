/*
 * Runs a consultation search for the signed-in user and keeps their search history. On open it
 * shows history rows read from SearchHistoryDb in a three-column grid. A search from the keyboard
 * action or the search icon hides the history, shows the result list, asks the presenter for the
 * first page and saves a non-empty key to the database. The presenter answers through
 * getSelectedConListResult, and pull-to-refresh or load-more reuse the last key held in searchKey.
 * Tapping a result opens its detail page.
 */
package com.ixderel.djs.dsr.fragment.homeshopping;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.widget.AnyRefreshFooder;
import com.like.longshaolib.widget.AnyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.homemain.InterlocutionHistoryAdapter;
import com.ixderel.djs.dsr.adapter.homeshopping.SelectedConListAdapter;
import com.ixderel.djs.dsr.dbdata.SearchHistoryDb;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.model.dbmodel.SearchHistoryModel;
import com.ixderel.djs.dsr.model.homeshopping.SelectedConsultationItemModel;
import com.ixderel.djs.dsr.mvp.presenter.homeshopping.SelectedConChildPresenter;
import com.ixderel.djs.dsr.mvp.view.homeshopping.ISelectedConChildView;
import com.ixderel.djs.dsr.util.AppPreference;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * 精选咨询搜索页面
 */
public class SelectedSearchFragment extends BaseFragment<SelectedConChildPresenter>
        implements View.OnClickListener, ISelectedConChildView, OnRefreshLoadmoreListener {

    private EditText key_edtext;
    private ImageView search_img;
    private LinearLayout back_layout;
    private RecyclerView search_result_recycle, search_history_recycle;
    private TextView search_history_tv;
    private InterlocutionHistoryAdapter historyAdapter;
    private SelectedConListAdapter mAdapter;
    /**
     * Backing list for mAdapter. Item clicks index into it, so it must stay in step with the items
     * the adapter shows.
     */
    private List<SelectedConsultationItemModel> mList;
    private List<SearchHistoryModel> historyModelList;
    private SmartRefreshLayout search_result_refresh;
    /**
     * Last key sent to the presenter. Refresh and load-more reuse it, which is why it starts empty
     * and not null.
     */
    private String searchKey = "";
    private UserModel userModel;
    private LinearLayout history_layout;

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {

        back_layout = findViewById(R.id.back_layout);
        search_img = findViewById(R.id.search_img);
        key_edtext = findViewById(R.id.key_edtext);
        search_result_recycle = findViewById(R.id.search_result_recycle);
        search_history_recycle = findViewById(R.id.search_history_recycle);
        search_history_tv = findViewById(R.id.search_history_tv);
        history_layout = findViewById(R.id.history_layout);
        search_result_refresh = findViewById(R.id.search_result_refresh);

        back_layout.setOnClickListener(this);
        search_img.setOnClickListener(this);

        // Gives the keyboard a search action, so the editor listener below receives
        // IME_ACTION_SEARCH.
        key_edtext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        showSoftInput(key_edtext);
        key_edtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    inertHistoryContent();
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        search_result_refresh.setRefreshHeader(new AnyRefreshHeader(getContext()));
        search_result_refresh.setRefreshFooter(new AnyRefreshFooder(getContext()));
        search_result_refresh.setOnRefreshLoadmoreListener(this);
        mList = new ArrayList<>();
        mAdapter = new SelectedConListAdapter(getContext(), mList);
        mAdapter.setLayoutManager(search_result_recycle, LinearLayoutManager.VERTICAL);
        search_result_recycle.setAdapter(mAdapter);

        search_result_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // The position indexes mList, which holds the results now displayed.
                start(SelectedConDetailFragment.newIntance(mList.get(position).getConsult_id()));
            }
        });
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {

        // Account data must already be stored. Its user id keys both the history read here and the
        // rows written by inertHistoryContent.
        userModel = AppPreference.getIntance().getAccountData();
        historyModelList = SearchHistoryDb.getIntance().getHistoryList(userModel.getUser_id(), 6, 3);

        // The history heading is hidden when there are no history rows.
        search_history_tv.setVisibility(historyModelList.size() == 0 ? View.GONE : View.VISIBLE);
        historyAdapter = new InterlocutionHistoryAdapter(getContext(), historyModelList);
        historyAdapter.setGridLayoutManager(search_history_recycle, 3);
        search_history_recycle.setAdapter(historyAdapter);

        search_history_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // Re-runs a stored search without writing it to the history again.
                onGetSearchList(historyModelList.get(position).getContent());
            }
        });
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_selected_con_search_layout;
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_layout:
                pop();
                break;
            case R.id.search_img:

                inertHistoryContent();
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Sets the status bar colour again each time this page becomes visible.
        StatusBarCompat.setStatusBarColor(_mActivity, ContextCompat.getColor(getContext(), R.color.colorgray));
    }

    //搜索并添加到历史数据库
    private void inertHistoryContent() {

        // Trimmed, so a key made only of spaces counts as empty.
        searchKey = key_edtext.getText().toString().trim();
        // The search runs even for an empty key; only saving to history needs a non-empty one.
        onGetSearchList(searchKey);
        if (!TextUtils.isEmpty(searchKey)) {
            SearchHistoryModel addModel = new SearchHistoryModel();
            addModel.setAccountId(userModel.getUser_id());
            addModel.setContent(searchKey);
            addModel.setTime(System.currentTimeMillis());
            // Same type value as the last argument given to getHistoryList in onInitData.
            addModel.setType(3);
            SearchHistoryDb.getIntance().insert(addModel);
        }
    }

    //调用接口搜索内容
    private void onGetSearchList(String searchContent) {
        // Stores the key so that later refresh and load-more requests query the same text.
        searchKey = searchContent;
        hideSoftInput();
        history_layout.setVisibility(View.GONE);
        search_result_refresh.setVisibility(View.VISIBLE);
        // Sends the same true flag that onRefresh sends; only onLoadmore passes false.
        mPresenter.getSelectedConList(searchContent, true);
    }

    @Override
    public void getSelectedConListResult(List<SelectedConsultationItemModel> list, boolean isRefresh) {

        // Ends any running refresh or load-more animation before the list changes.
        onStopRefreshOrLoadmore();
        // A refresh result replaces the shown items; a load-more result is appended after them.
        if (isRefresh) {
            mList.clear();
            mAdapter.addAll(list);
        } else {
            mAdapter.addAll(list);
        }

    }

    @Override
    public void onStopRefreshOrLoadmore() {
        // Each state is checked first, so only the animation that is actually running gets
        // finished.
        if (search_result_refresh.isLoading())
            search_result_refresh.finishLoadmore();
        if (search_result_refresh.isRefreshing())
            search_result_refresh.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        mPresenter.getSelectedConList(searchKey, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getSelectedConList(searchKey, true);
    }
}
