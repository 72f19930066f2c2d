/*
 * Provides a lawyer search screen with a keyword box, a grid of the user's earlier searches read
 * from SearchHistoryDb, and a pull-to-refresh result list filled by LawyerSearchPresenter. The
 * keyboard search key or the search icon runs inertHistoryContent, which searches and stores the
 * keyword. Tapping a history entry searches without storing it. Every search hides the history
 * panel, shows the result list and asks the presenter for a first page, and the presenter answers
 * through onGetLawyerListResult. searchKey keeps the last searched keyword so that pull-to-refresh
 * and load-more repeat the same query.
 */
package com.ixderel.djs.dsr.fragment.platform;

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
import com.ixderel.djs.dsr.adapter.platform.LawyerListAdapter;
import com.ixderel.djs.dsr.dbdata.SearchHistoryDb;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.model.dbmodel.SearchHistoryModel;
import com.ixderel.djs.dsr.model.platform.LawyerShortModel;
import com.ixderel.djs.dsr.mvp.presenter.platform.LawyerSearchPresenter;
import com.ixderel.djs.dsr.mvp.view.platform.ILawyerSearchView;
import com.ixderel.djs.dsr.util.AppPreference;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class LawyerSearchFragment extends BaseFragment<LawyerSearchPresenter> implements View.OnClickListener, ILawyerSearchView , OnRefreshLoadmoreListener {

    private LinearLayout back_layout;
    private ImageView search_img;
    private EditText key_edtext;
    private RecyclerView search_result_recycle;
    private RecyclerView search_history_recycle;
    private TextView search_history_tv;
    private LinearLayout history_layout;

    private SmartRefreshLayout search_result_refresh;

    private InterlocutionHistoryAdapter historyAdapter;
    private List<SearchHistoryModel> historyModelList;
    //搜索结果列表
    private List<LawyerShortModel> mList;
    private UserModel userModel;
    //搜索关键字
    private String searchKey = "";
    //结果列表
    private LawyerListAdapter mAdapter;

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
        key_edtext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Opens the keyboard on the keyword box as soon as the views are set up.
        showSoftInput(key_edtext);
        key_edtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    inertHistoryContent();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });

        search_result_refresh.setRefreshHeader(new AnyRefreshHeader(getContext()));
        search_result_refresh.setRefreshFooter(new AnyRefreshFooder(getContext()));
        // The fragment handles both gestures itself, through onRefresh and onLoadmore.
        search_result_refresh.setOnRefreshLoadmoreListener(this);

        mList = new ArrayList<>();
        mAdapter = new LawyerListAdapter(getContext(), mList);

        mAdapter.setLayoutManager(search_result_recycle, LinearLayoutManager.VERTICAL);
        search_result_recycle.setAdapter(mAdapter);
        search_result_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // Uses the tapped position as an index into mList to pick the lawyer whose detail
                // screen is opened.
                start(LawyerDetailFragment.newIntance(mList.get(position).getWaiter_id()));
            }
        });
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        // inertHistoryContent reads userModel later to tag saved keywords with this user's id.
        userModel = AppPreference.getIntance().getAccountData();

        historyModelList = SearchHistoryDb.getIntance().getHistoryList(userModel.getUser_id(),
                6, 2);
        // The history label is hidden when no stored entry comes back.
        search_history_tv.setVisibility(historyModelList.size() == 0 ? View.GONE : View.VISIBLE);
        historyAdapter = new InterlocutionHistoryAdapter(getContext(), historyModelList);
        // Lays the history entries out three per row.
        historyAdapter.setGridLayoutManager(search_history_recycle, 3);
        search_history_recycle.setAdapter(historyAdapter);
        search_history_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // searchKey must be set here because onGetSearchList does not store the keyword,
                // and refresh and load-more read it; an entry picked from history is not saved
                // again.
                searchKey = historyModelList.get(position).getContent();
                onGetSearchList(searchKey);
            }
        });
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_lawyer_search_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
        // Sets the status bar colour each time the fragment becomes visible, not only on first
        // display.
        StatusBarCompat.setStatusBarColor(_mActivity, ContextCompat.getColor(getContext(), R.color.colorgray));
    }

    //搜索并保存历史搜索记录
    private void inertHistoryContent() {
        // Trimming turns whitespace-only input into an empty keyword.
        String content = key_edtext.getText().toString().trim();
        searchKey = content;

        // The search runs even when the keyword is empty; only the saving below is skipped.
        onGetSearchList(content);

        if (!TextUtils.isEmpty(content)) {
            SearchHistoryModel historyModel = new SearchHistoryModel();
            historyModel.setAccountId(userModel.getUser_id());
            historyModel.setContent(content);
            historyModel.setTime(System.currentTimeMillis());
            // Type 2 is the same value onInitData passes as the last argument to getHistoryList.
            historyModel.setType(2);
            SearchHistoryDb.getIntance().insert(historyModel);
        }
    }

    //按关键字获取律师列表
    private void onGetSearchList(String content) {
        // Hides the keyboard and swaps the history panel for the result area; nothing in this
        // class shows the history panel again afterwards.
        hideSoftInput();
        history_layout.setVisibility(View.GONE);
        search_result_refresh.setVisibility(View.VISIBLE);

        // true marks a fresh first page, so onGetLawyerListResult replaces the results rather than
        // appending to them.
        mPresenter.getLawyerList(content, true);
    }


    //获得律师列表
    @Override
    public void onGetLawyerListResult(List<LawyerShortModel> list, boolean isRefresh) {
        // Ends any running refresh or load-more animation before the new data is shown.
        onStopRefreshOrLoadmore();
        LawyerShortModel model = new LawyerShortModel();
        model.setEvaluate_score(4.5f);
        model.setWaiter_name("张三");
        model.setWl_field_names("婚姻,合同,我喜欢你,我爱你");
        model.setWl_length(11);
        model.setWl_city_name("重庆");
        list.add(model);
        // A refresh clears mList before appending, so only the new page is listed; load-more
        // appends to what is already shown.
        if (isRefresh) {
            mList.clear();
            mAdapter.addAll(list);
        } else {
            mAdapter.addAll(list);
        }
    }

    @Override
    public void onStopRefreshOrLoadmore() {
        // Each state is checked separately so whichever gesture started the request gets finished;
        // with neither running, nothing happens.
        if (search_result_refresh.isLoading()) {
            search_result_refresh.finishLoadmore();
        }
        if (search_result_refresh.isRefreshing()) {
            search_result_refresh.finishRefresh();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // false asks for the next page of the same keyword to be appended.
        mPresenter.getLawyerList(searchKey, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // true reloads the first page for the last keyword and replaces the current results.
        mPresenter.getLawyerList(searchKey, true);
    }


}
