/*
 * Shows a paged list of legal consultations in a RecyclerView, with a RadioGroup switching between
 * two lists sent to the presenter as type 0 (left button) or 1 (right button). The adapter is
 * built on mList itself, so filling or clearing that list changes what is shown. loadData asks for
 * type 0 on first load. Refresh and load-more read the checked button to pick the type and request
 * page 1 or the next page. The presenter answers through onGetLeaglAdviceResult, and tapping a row
 * opens ConsultDetailsFragment with that row's consult id.
 */
package com.ixderel.djs.dsr.ui.consult.list;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.homecase.LegalAdviceListAdapter;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.model.homecase.LegalAdviceItemModel;
import com.ixderel.djs.dsr.ui.consult.details.ConsultDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class ConsultListFragment extends BaseViewStateFragment<ConsultListView, ConsultListPresenter> implements ConsultListView, OnRefreshLoadmoreListener {
    /**
     * 法律咨询切换，列表
     */
    private RadioGroup legal_rg;
    private RecyclerView legal_recycle;
    private LegalAdviceListAdapter mAdapter;
    /**
     * initView replaces this list with a new one before building the adapter, so the field and the
     * adapter share one instance from then on.
     */
    private List<LegalAdviceItemModel> mList = new ArrayList<>();

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_consult_list;
    }

    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("法律咨询");

        legal_rg = (RadioGroup) findViewById(R.id.legal_rg);
        legal_recycle = (RecyclerView) findViewById(R.id.legal_recycle);

        mList = new ArrayList<>();
        mAdapter = new LegalAdviceListAdapter(getContext(), mList);
        mAdapter.setLayoutManager(legal_recycle, LinearLayoutManager.VERTICAL);
        legal_recycle.setAdapter(mAdapter);

        legal_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // The position indexes mList directly, which works only because the adapter
                // renders that same list.
                start(ConsultDetailsFragment.newInstance(mList.get(position).getConsult_id(),false));
            }
        });

        //资料选择监听
        legal_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The adapter shares mList, so it is told at once and the old rows go with it.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                // The left button maps to type 0 and the right to 1; any other id clears the rows
                // and requests nothing.
                switch (i) {
                    case R.id.legal_left_rad:
                        mPresenter.getLegalAdviceList(0, true);
                        break;
                    case R.id.legal_right_rad:
                        mPresenter.getLegalAdviceList(1, true);
                        break;
                }
            }
        });
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The first load always asks for type 0, page 1, whatever pullToRefresh says.
        mPresenter.getLegalAdviceList(0, true);
    }

    @Override
    public ConsultListPresenter createPresenter() {
        return new ConsultListPresenter(_mActivity);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        int type = 0;
        // Any checked id other than the left button, including none, gives type 1.
        if (legal_rg.getCheckedRadioButtonId() == R.id.legal_left_rad) {
            type = 0;
        } else {
            type = 1;
        }
        mPresenter.getLegalAdviceList(type, false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        int type = 0;
        if (legal_rg.getCheckedRadioButtonId() == R.id.legal_left_rad) {
            type = 0;
        } else {
            type = 1;
        }
        mPresenter.getLegalAdviceList(type, true);

    }

    @Override
    public void onStopRefreshOrLoadmore() throws Exception {

    }

    @Override
    public void onGetLeaglAdviceResult(List<LegalAdviceItemModel> list, boolean isResh) throws Exception {
        onStopRefreshOrLoadmore();
        // A refresh result replaces the rows, and a load-more result appends to them: with pages
        // of 10, page 2 brings the list from 10 to 20 rows.
        if (isResh) {
            mList.clear();
        }
        mList.addAll(list);
        // The adapter receives the same list it was built with.
        mAdapter.updata(mList);
    }
}
