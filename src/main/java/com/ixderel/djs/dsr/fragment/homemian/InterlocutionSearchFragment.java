/*
 * Searches question-and-answer entries by keyword. At first it shows the account's recent search
 * history as a three-column grid. A search started from the keyboard's search key, the search icon
 * or a history entry hides the history, shows the result list and asks the presenter for a first
 * page with the keyword and type id "0". Searches typed with non-empty text are also saved to
 * SearchHistoryDb under the current account's id. searchKey holds the last keyword, so refresh and
 * load-more repeat the same query. Answers replace or extend mList just as in the category tabs.
 */
package com.ixderel.djs.dsr.fragment.homemian;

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
import com.ixderel.djs.dsr.adapter.homemain.InterlocutionListAdapter;
import com.ixderel.djs.dsr.dbdata.SearchHistoryDb;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.model.dbmodel.SearchHistoryModel;
import com.ixderel.djs.dsr.model.homemian.InterlocutionShortModel;
import com.ixderel.djs.dsr.mvp.presenter.homemain.InterlocutionChildPresenter;
import com.ixderel.djs.dsr.mvp.view.homemain.InterlocutionChildView;
import com.ixderel.djs.dsr.util.AppPreference;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class InterlocutionSearchFragment extends BaseFragment<InterlocutionChildPresenter> implements View.OnClickListener, InterlocutionChildView, OnRefreshLoadmoreListener {

    private LinearLayout back_layout;
    private ImageView search_img;
    private EditText key_edtext;
    private RecyclerView search_result_recycle;
    private SmartRefreshLayout search_result_refresh;
    private RecyclerView search_history_recycle;
    private TextView search_history_tv;
    private LinearLayout history_layout;

    private InterlocutionHistoryAdapter historyAdapter;
    private List<SearchHistoryModel> historyModelList;
    private UserModel userModel;

    private InterlocutionListAdapter mAdapter;
    private List<InterlocutionShortModel> mList;

    /**
     * Holds the last searched keyword. It starts empty, so a swipe before any search queries with
     * an empty keyword.
     */
    private String searchKey = "";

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
        // Makes the keyboard's action key a search key, which the editor listener below reacts to.
        key_edtext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        showSoftInput(key_edtext);
        key_edtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    inertHistoryContent();
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs after the search starts.
                return false;
            }


        });

        search_result_refresh.setRefreshHeader(new AnyRefreshHeader(getContext()));
        search_result_refresh.setRefreshFooter(new AnyRefreshFooder(getContext()));
        search_result_refresh.setOnRefreshLoadmoreListener(this);

        // The result list is built like the one in InterlocutionChildFragment, and tapped rows are
        // looked up in mList by adapter position.
        mList = new ArrayList<>();
        mAdapter = new InterlocutionListAdapter(getContext(), mList);
        mAdapter.setLayoutManager(search_result_recycle, LinearLayoutManager.VERTICAL);
        search_result_recycle.setAdapter(mAdapter);
        search_result_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter ad, View view, int position) {
                // The detail page is started from this fragment itself, not through a parent.
                start(InterlocutionDetailFragment.newIntance(mList.get(position).getLaw_qa_id()));
            }
        });


    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        // The account is read once here and reused for both loading and saving history, which
        // keeps the history separate per account.
        userModel = AppPreference.getIntance().getAccountData();

        // Loads history for this user id with the arguments 6 and 1. The 1 matches the type that
        // inertHistoryContent sets on the entries it saves.
        historyModelList = SearchHistoryDb.getIntance().getHistoryList(userModel.getUser_id(), 6, 1);

        // The history heading is hidden when there are no entries.
        search_history_tv.setVisibility(historyModelList.size() == 0 ? View.GONE : View.VISIBLE);

        historyAdapter = new InterlocutionHistoryAdapter(getContext(), historyModelList);
        // History entries are laid out in three columns.
        historyAdapter.setGridLayoutManager(search_history_recycle, 3);
        search_history_recycle.setAdapter(historyAdapter);
        search_history_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter ad, View view, int position) {
                // Tapping an entry searches its text again without saving it anew, because it
                // calls onGetSearchList rather than inertHistoryContent.
                onGetSearchList(historyModelList.get(position).getContent());
            }
        });

    }

    @Override
    public Object getResId() {
        return R.layout.fragment_interlocution_search_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                // Closes this search screen.
                pop();
                break;
            case R.id.search_img:
                inertHistoryContent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Sets the status bar color each time this screen becomes visible again, for example after
        // returning from a detail page.
        StatusBarCompat.setStatusBarColor(_mActivity, ContextCompat.getColor(getContext(), R.color.colorgray));
    }

    /**
     * Runs a search with the trimmed text, then saves the text as history only if it is non-empty.
     * An empty search still hides the history and sends an empty keyword to the presenter.
     */
    private void inertHistoryContent() {
        String content = key_edtext.getText().toString().trim();
        searchKey = content;
        onGetSearchList(content);

        if (!TextUtils.isEmpty(content)) {
            SearchHistoryModel historyModel = new SearchHistoryModel();
            historyModel.setAccountId(userModel.getUser_id());
            historyModel.setContent(content);
            // The current time is stored with each saved search.
            historyModel.setTime(System.currentTimeMillis());
            // Type 1 is the same value used when history is read back in onInitData.
            historyModel.setType(1);

            SearchHistoryDb.getIntance().insert(historyModel);
        }
    }

    /**
     * Shared by typed searches and history taps. It always starts a fresh first page, passing
     * true.
     */
    private void onGetSearchList(String content) {
        // keep the key for later refresh / load-more pages
        searchKey = content;
        hideSoftInput();
        // Switches the screen from history to results, and nothing in this class brings the
        // history back.
        history_layout.setVisibility(View.GONE);
        search_result_refresh.setVisibility(View.VISIBLE);
        mPresenter.getInterlocutionList(content, "0", true);
    }

    @Override
    public void getInterlocutionList(List<InterlocutionShortModel> list, boolean isRefresh) {
        onStopRefreshOrLoadmore();

        // A refresh replaces the rows and a load-more appends them, as in
        // InterlocutionChildFragment.
        if (isRefresh) {
            mList.clear();
            mAdapter.addAll(list);
        } else {
            mAdapter.addAll(list);
        }
    }

    @Override
    public void onStopRefreshOrLoadmore() {
        // Finishes only the animation that is running, so both kinds of answer end here.
        if (search_result_refresh.isLoading()) {
            search_result_refresh.finishLoadmore();
        }
        if (search_result_refresh.isRefreshing()) {
            search_result_refresh.finishRefresh();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Uses searchKey rather than the text now in the box, so edits not yet submitted do not
        // change the next page.
        mPresenter.getInterlocutionList(searchKey, "0", false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Repeats the last search from its first page.
        mPresenter.getInterlocutionList(searchKey, "0", true);
    }
}
