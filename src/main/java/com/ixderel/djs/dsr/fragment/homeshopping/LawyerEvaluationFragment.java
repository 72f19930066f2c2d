/*
 * Shows a paged list of listeners for one consultation, with the count passed in shown as the
 * toolbar subtitle. Arguments from newIntance are read in onInitData, and onLazyInitView asks the
 * presenter for the first page with the refresh flag set. Pull-to-refresh asks again with the flag
 * set, while load-more asks with it cleared. Results arrive through getLawyerEvaluationListResult,
 * which stops the refresh widget, replaces or extends mList and pushes it to the adapter, so mList
 * is the one list shared by refresh and load-more.
 */
package com.ixderel.djs.dsr.fragment.homeshopping;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.like.longshaolib.adapter.rvhelper.DividerItemDecoration;
import com.like.longshaolib.base.BaseToolbarFragment;
import com.like.longshaolib.widget.AnyRefreshFooder;
import com.like.longshaolib.widget.AnyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.homeshopping.ConltationCommentAdapter;
import com.ixderel.djs.dsr.model.homeshopping.ConsultationListenerModel;
import com.ixderel.djs.dsr.mvp.presenter.homeshopping.LawyerEvaluationPresenter;
import com.ixderel.djs.dsr.mvp.view.homeshopping.ILawyerEvaluationView;

import java.util.ArrayList;
import java.util.List;

public class LawyerEvaluationFragment extends BaseToolbarFragment<LawyerEvaluationPresenter> implements OnRefreshLoadmoreListener, ILawyerEvaluationView {

    private RecyclerView lawyer_recycle;
    private SmartRefreshLayout lawyer_refresh;
    /**
     * Backing list given to the adapter: it is cleared on a refresh result and appended to on a
     * load-more result.
     */
    private List<ConsultationListenerModel> mList = new ArrayList<>();
    private ConltationCommentAdapter mAdapter;
    private static final String PARAMS_ID = "PARAMS_ID";
    private static final String PARAMS_NUMBER = "PARAMS_NUMBER";
    private String mConsult_id;
    private int mNumber;


    /**
     * Puts the consultation id and listener count in the arguments bundle so they survive
     * re-creation of the fragment; onInitData reads them back.
     */
    public static LawyerEvaluationFragment newIntance(String consult_id, int number) {
        LawyerEvaluationFragment lawyerEvaluationFragment = new LawyerEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_ID, consult_id);
        bundle.putInt(PARAMS_NUMBER, number);
        lawyerEvaluationFragment.setArguments(bundle);
        return lawyerEvaluationFragment;
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        onBack();
        setToolbarTitle("收听人数");
        //初始化
        lawyer_refresh = findViewById(R.id.lawyer_evaluate_refresh);
        lawyer_recycle = findViewById(R.id.lawyer_evaluate_recycle);
        lawyer_refresh.setRefreshHeader(new AnyRefreshHeader(getContext()));
        lawyer_refresh.setRefreshFooter(new AnyRefreshFooder(getContext()));
        // The fragment itself receives both the pull-to-refresh and the load-more callbacks.
        lawyer_refresh.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, mConsult_id stays null and mNumber stays 0, so the subtitle reads "0"
        // and every request goes out with a null id.
        if (bundle != null) {
            mConsult_id = bundle.getString(PARAMS_ID);
            mNumber = bundle.getInt(PARAMS_NUMBER);
        }

        mToolbarSubTitle.setVisibility(View.VISIBLE);
        // Adding an empty string turns the int into text, e.g. 12 becomes "12"; passing the bare
        // int to setText would be read as a string resource id instead.
        mToolbarSubTitle.setText(mNumber + "");

        Drawable drawableLawyerPhone = getResources().getDrawable(R.drawable.ic_listener_num_item);
        drawableLawyerPhone.setBounds(0, 0, drawableLawyerPhone.getMinimumWidth(), drawableLawyerPhone.getMinimumHeight());
        mAdapter = new ConltationCommentAdapter(getContext(), mList);
        mAdapter.setLayoutManager(lawyer_recycle, GridLayoutManager.VERTICAL);
        lawyer_recycle.addItemDecoration(new DividerItemDecoration(getContext()
                , GridLayoutManager.VERTICAL));
        lawyer_recycle.setAdapter(mAdapter);
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_lawyer_evaluate_layout;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requests the first page as a refresh, using the id that onInitData read from the
        // arguments.
        mPresenter.getListenerList(mConsult_id, true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // false asks for the next page, so its rows are appended rather than replacing the list.
        mPresenter.getListenerList(mConsult_id, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getListenerList(mConsult_id, true);
    }


    /**
     * The widget is stopped first, so it does not keep spinning even when the list is empty. With
     * isRefresh the old rows are dropped before the new ones are added; otherwise they are kept.
     */
    @Override
    public void getLawyerEvaluationListResult(List<ConsultationListenerModel> list, boolean isRefresh) {
        //结束加载
        onStopRefreshOrLoadmore();
        //清空数据
        if (isRefresh) {
            mList.clear();
        }
        //保存数据
        mList.addAll(list);
        //更新数据
        mAdapter.updata(mList);
    }

    @Override
    public void onStopRefreshOrLoadmore() {
        //停止刷新
        if (lawyer_refresh.isLoading()) {
            lawyer_refresh.finishLoadmore();
        }
        if (lawyer_refresh.isRefreshing()) {
            lawyer_refresh.finishRefresh();
        }
    }
}
