/*
 * Shows the legal mall's categories as a two-column card grid. Once loadData is called, the
 * presenter delivers the type list to getTypeResult, which stores it and refills the adapter.
 * Tapping the first card opens the selected consultation page. Any other card opens the template
 * screen for its category id. ButterKnife binds the RecyclerView in onCreateView and clears it in
 * onDestroyView, so those two calls must stay paired.
 */
package com.ixderel.djs.dsr.fragment.homeshopping;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.ui.template.TemplateActivity;
import com.ixderel.djs.dsr.ui.template.TemplatePresenter;
import com.ixderel.djs.dsr.ui.template.model.TemplateListBean;
import com.ixderel.djs.dsr.ui.template.model.TemplateType;
import com.ixderel.djs.dsr.widget.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律商城
 */
public class ShoppingHomeFragment extends BaseViewStateFragment<TemplatePresenter.TemplateView, TemplatePresenter> implements TemplatePresenter.TemplateView {

    /**
     * Set in onCreateView by ButterKnife.bind and used in onDestroyView to clear the bound view.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_recyclerList)
    RecyclerView mRvRecyclerList;
    private ShoppingAdapter mShoppingAdapter;
    /**
     * Last category list from the presenter; it stays null until getTypeResult runs, which the
     * click handler checks.
     */
    private List<TemplateType> mTemplateTypeList;

    @Override
    protected void initView() {
        super.initView();

        initNavigationIcon();
        mTvToolbarTitle.setText("法律商城");

        mShoppingAdapter = new ShoppingAdapter(new ArrayList<TemplateType>());
        mShoppingAdapter.setGridLayoutManager(mRvRecyclerList, 2);
        mRvRecyclerList.setAdapter(mShoppingAdapter);
        mRvRecyclerList.addItemDecoration(new GridDividerItemDecoration(20, ContextCompat.getColor(_mActivity, R.color.white)));
        mRvRecyclerList.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // The first cell always opens the selected consultation page and not a template
                // list, matching the local icon that convert uses for position 0.
                if (position == 0) {
                    start(new SelectedConsultationFragment());

                } else {
                    if (mTemplateTypeList != null) {
                        // Other cells pass their category's gtype_id, as a string, to the template
                        // screen.
                        TemplateActivity.startTemplateActivity(_mActivity, String.valueOf(mTemplateTypeList.get(position).getGtype_id()));
                    }
                }
            }
        });
    }

    @Override
    @Nullable
    protected int getLayoutResource() {
        return R.layout.fragment_shopping_home_layout;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Ignores pullToRefresh and always requests the type list with the argument "0".
        getPresenter().getGoodsType("0");
    }

    @Override
    public TemplatePresenter createPresenter() {
        return new TemplatePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds mRvRecyclerList into the root view returned by the base class and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView field; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void getTypeResult(List<TemplateType> result) throws Exception {

        mTemplateTypeList = result;
        // Replaces the adapter's items with the new result.
        mShoppingAdapter.updata(mTemplateTypeList);
    }


    /**
     * 分类
     */
    public class ShoppingAdapter extends BaseRecyleAdapter<TemplateType> {

        public ShoppingAdapter(List<TemplateType> list) {
            super(_mActivity, R.layout.tiem_shopping_content, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, TemplateType item) {
            holder.setText(R.id.tv_title, item.getGtype_name());
            holder.setText(R.id.tv_title_pinyin, item.getGtype_ename());
            CardView cardView = holder.cdFindViewById(R.id.selection_card);
            // Position 0 gets a bundled drawable; the other positions load a remote image built
            // from the category's gtype_image path.
            if (holder.getAdapterPosition() == 0) {
                holder.setMyImageUrl(R.id.iv_image, R.drawable.home_consultation_white);
            } else {
                holder.setMyImageUrl(R.id.iv_image, "http://images.example" + item.getGtype_image());
            }
            // gtype_color must be a hex colour without the '#', such as ff0000; any other value
            // makes Color.parseColor throw.
            cardView.setCardBackgroundColor(Color.parseColor("#" + item.getGtype_color()));
        }
    }

    @Override
    public void getTemplateListResult(List<TemplateListBean> result) throws Exception {

    }


}
