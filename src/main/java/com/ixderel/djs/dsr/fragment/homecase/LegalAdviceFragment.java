/*
 * Lists legal consultations in a vertical RecyclerView with pull-to-refresh and load-more. A
 * two-button RadioGroup picks the type: the left button maps to 0 and anything else maps to 1.
 * Changing the selection refreshes that type, and refresh and load-more read the checked button
 * again each time so they keep to the type on screen. LegalAdvicePresenter reports back through
 * onGetLeaglAdviceResult, which fills mList, the list the adapter renders. Tapping a row opens the
 * consultation detail screen by its consult id.
 */
package com.ixderel.djs.dsr.fragment.homecase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.like.longshaolib.base.BaseToolbarFragment;
import com.like.longshaolib.widget.AnyRefreshFooder;
import com.like.longshaolib.widget.AnyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.homecase.LegalAdviceListAdapter;
import com.ixderel.djs.dsr.fragment.homeshopping.SelectedConDetailFragment;
import com.ixderel.djs.dsr.model.homecase.LegalAdviceItemModel;
import com.ixderel.djs.dsr.mvp.presenter.homecase.LegalAdvicePresenter;
import com.ixderel.djs.dsr.mvp.view.homecase.ILegalAdviceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律咨询主体
 * **/
public class LegalAdviceFragment extends BaseToolbarFragment<LegalAdvicePresenter> implements ILegalAdviceView, OnRefreshLoadmoreListener {


    private SmartRefreshLayout legal_refresh;
    private RecyclerView legal_recycle ;
    private RadioGroup legal_rg ;

    private LegalAdviceListAdapter mAdapter ;
    /**
     * This list is reassigned once in onInitData before the adapter is built. From then on it is
     * only cleared and appended to, so the adapter and the click handler share one list.
     */
    private List<LegalAdviceItemModel> mList = new ArrayList<>() ;


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstance) {
        super.onLazyInitView(savedInstance);
        // The first load requests type 0, the value the left radio button maps to, with the
        // refresh flag true.
        mPresenter.getLegalAdviceList(0 , true);
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstance) {
        super.onInitView(savedInstance);
        onBack();
        setToolbarTitle("法律咨询");
        legal_rg = findViewById(R.id.legal_rg);
        legal_refresh = findViewById(R.id.legal_refresh);
        legal_recycle = findViewById(R.id.legal_recycle) ;
        legal_refresh.setRefreshHeader(new AnyRefreshHeader(getContext()));
        legal_refresh.setRefreshFooter(new AnyRefreshFooder(getContext()));
        legal_refresh.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstance) {

        // The adapter is bound to this new list, so every later clear and addAll has to go through
        // this field to show up on screen.
        mList = new ArrayList<>() ;
        mAdapter = new LegalAdviceListAdapter(getContext() , mList) ;
        mAdapter.setLayoutManager(legal_recycle , LinearLayoutManager.VERTICAL);
        legal_recycle.setAdapter(mAdapter);

        legal_recycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // The position indexes mList directly because the adapter renders that same list
                // in the same order.
                start(SelectedConDetailFragment.newIntance(mList.get(position).getConsult_id() , true));
            }
        });

        legal_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Switching tabs always refreshes, so the other type's rows replace the current
                // ones. Any other checked id, including -1 when the group is cleared, sends no
                // request.
                switch (checkedId){
                    case R.id.legal_left_rad :
                        mPresenter.getLegalAdviceList(0, true);
                        break;
                    case R.id.legal_right_rad :
                        mPresenter.getLegalAdviceList(1, true);
                        break;
                }
            }
        });
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_legal_advice_layout;
    }

    @Override
    public void onStopRefreshOrLoadmore() {
        if (legal_refresh.isLoading()) {
            legal_refresh.finishLoadmore();
        }
        if (legal_refresh.isRefreshing()) {
            legal_refresh.finishRefresh();
        }
    }

    @Override
    public void onGetLeaglAdviceResult(List<LegalAdviceItemModel> list, boolean isResh) {
        // For example, a load-more that returns 5 items onto 20 leaves 25 rows, while a refresh
        // that returns 5 items leaves 5.
        onStopRefreshOrLoadmore();
        if (isResh) {
            mList.clear() ;
        }
        mList.addAll(list);
        mAdapter.updata(mList);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The type follows the checked button: left gives 0, and anything else, including no
        // selection (-1), gives 1. So with the right button checked this becomes
        // getLegalAdviceList(1, false), which appends more rows of that type.
        int type = legal_rg.getCheckedRadioButtonId() == R.id.legal_left_rad ? 0 : 1 ;
        mPresenter.getLegalAdviceList(type, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        int type = legal_rg.getCheckedRadioButtonId() == R.id.legal_left_rad ? 0 : 1 ;
        // Refresh uses the same button-to-type mapping as load-more, but passes true so the result
        // replaces the list.
        mPresenter.getLegalAdviceList(type, true);
    }
}
