/*
 * Shows a two-column grid of downloadable templates with three drop-down filters above it: price
 * order, category and sales order. onCreate takes the parent id as the starting category, initView
 * builds the grid and the three popup lists, and onLazyInitView asks the presenter for the
 * category list. Each popup pick writes one filter field and calls loadData, which sends all
 * current filter fields to the presenter. The presenter answers through getTypeResult and
 * getTemplateListResult, which swap in the new lists. The price and sales popups both write the
 * single order field, so whichever was picked last decides the sort.
 */
package com.ixderel.djs.dsr.ui.template;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.adapter.rvhelper.DividerItemDecoration;
import com.like.longshaolib.adapter.rvhelper.OnRecycleItemClickListener;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.ui.template.model.TemplateListBean;
import com.ixderel.djs.dsr.ui.template.model.TemplateType;
import com.ixderel.djs.dsr.widget.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TemplateFragment extends BaseViewStateFragment<TemplatePresenter.TemplateView, TemplatePresenter> implements TemplatePresenter.TemplateView {
    @BindView(R.id.ll_sort_price)
    LinearLayout mLlSortPrice;
    @BindView(R.id.tv_sort_content_type)
    TextView mTvSortContentType;
    @BindView(R.id.ll_sort_type)
    LinearLayout mLlSortType;
    @BindView(R.id.tv_sort_content_sales)
    TextView mTvSortContentSales;
    @BindView(R.id.ll_sort_sales)
    LinearLayout mLlSortSales;
    @BindView(R.id.my_case_recycle)
    RecyclerView mMyCaseRecycle;
    /**
     * Items the grid shows and the list the item-click listener indexes into.
     * getTemplateListResult replaces it with each new result.
     */
    private List<TemplateListBean> mTemplateListBeans;
    private TemplateListAdapter mTemplateListAdapter;
    private PopupWindow mPopType;
    /**
     * Category rows for the type popup. It starts empty and is replaced by getTypeResult, and the
     * popup's click listener reads it by position.
     */
    private List<TemplateType> mTemplateTypes;
    private String mParentId;
    /**
     * Starts as the given parent id ("1" when none is given) until a category is picked; the picked
     * category's gtype_id is written here as a string.
     */
    private String gtype_one_id = "1";//一级分类id
    /**
     * Nothing in this class changes it, so every list request sends it empty.
     */
    private String gtype_id="";//二级分类id
    /**
     * Sort code sent to the server, taken from the gtype_id of the picked price or sales row: 0
     * for the heading row, 1 or 2 for price, 3 or 4 for sales.
     */
    private String order="0";//排序方法
    /**
     * Stays empty here, so list requests carry no search text.
     */
    private String keywords="";
    private List<TemplateType> mTemplatePrice;
    private List<TemplateType> mTemplateSales;
    private SortListAdapter mSortListAdapterForType;
    private SortListAdapter mSortListAdapterForPrice;
    private SortListAdapter mSortListAdapterForSales;
    private PopupWindow mPopPrice;
    private PopupWindow mPopSales;


    /**
     * Puts the id under "parent_id", the key onCreate reads back. Callers should use this method
     * rather than the bare constructor, or the fragment falls back to category "1".
     */
    public static TemplateFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("parent_id", id);
        TemplateFragment fragment = new TemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only a non-null "parent_id" argument replaces the default "1" in gtype_one_id. mParentId
     * itself can stay null and is passed on as is to getGoodsType.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (null != arguments) {
            mParentId = arguments.getString("parent_id");
            if (mParentId != null) {
                gtype_one_id = mParentId;
            }
        }
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_template;
    }

    /**
     * mTvToolbarTitle, mLoadStatusLayout, mSmartRefreshLayout and mToolbar are inherited from the
     * base fragment. The recycler is registered as the content that the load-status layout shows
     * or hides.
     */
    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("合同文书下载");
        mLoadStatusLayout.setContentView(mMyCaseRecycle);
        // The presenter always asks for page 1 with up to 100 items, so there is no later page for
        // load-more to fetch.
        mSmartRefreshLayout.setEnableLoadmore(false);
        // Adds 20 units of white spacing between grid cells.
        mMyCaseRecycle.addItemDecoration(new GridDividerItemDecoration(20, ContextCompat.getColor(_mActivity,R.color.white)));

        initSortPriceView();
        initSortTypeView();
        initSortSalesView();
        mTemplateListBeans = new ArrayList<>();
        mTemplateListAdapter = new TemplateListAdapter(mTemplateListBeans);
        // The adapter installs a grid layout manager with two columns on the recycler.
        mTemplateListAdapter.setGridLayoutManager(mMyCaseRecycle, 2);
        mMyCaseRecycle.setAdapter(mTemplateListAdapter);

        mMyCaseRecycle.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // Reads the field rather than the adapter, so it relies on getTemplateListResult
                // keeping mTemplateListBeans the same list the adapter shows.
                TemplateDetailsActivity.startTemplateDetailsActivity(_mActivity, mTemplateListBeans.get(position).getGoods_id() + "");
            }
        });

    }

    /**
     * Builds a fixed three-row price list in which gtype_id holds the sort code rather than a
     * category. Row 0 ("价格", code 0) is the neutral sort, row 1 is code 2 and row 2 is code 1.
     */
    private void initSortPriceView() {
        mTemplatePrice = new ArrayList<>();
        TemplateType templateTypePrice=new TemplateType();
        templateTypePrice.setGtype_name("价格");
        templateTypePrice.setGtype_id(0);
        mTemplatePrice.add(templateTypePrice);
        TemplateType templateType=new TemplateType();
        templateType.setGtype_name("价格由高到低");
        templateType.setGtype_id(2);
        mTemplatePrice.add(templateType);
        TemplateType templateType1=new TemplateType();
        templateType1.setGtype_name("价格由低到高");
        templateType1.setGtype_id(1);
        mTemplatePrice.add(templateType1);
        mSortListAdapterForPrice = new SortListAdapter(_mActivity, mTemplatePrice);
        // The inflate has no parent, so the list's root size comes from the popup's MATCH_PARENT ×
        // WRAP_CONTENT rather than from layout params.
        View mRecyclerSortPriceList = LayoutInflater.from(_mActivity).inflate(R.layout.layout_list, null, false);
        // true makes the popup focusable.
        mPopPrice = new PopupWindow(mRecyclerSortPriceList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView          recyclerView       = mRecyclerSortPriceList.findViewById(R.id.rv_recyclerList);
        mSortListAdapterForPrice.setGridLayoutManager(recyclerView, 1);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mSortListAdapterForPrice);
        mPopPrice.setBackgroundDrawable(new BitmapDrawable());
        recyclerView.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // Example: tapping position 1 sets order to "2", reloads with LOADING_STATE
                // (pullToRefresh false) and then closes the popup.
                order = String.valueOf(mTemplatePrice.get(position).getGtype_id());
                loadData(false);
                mPopPrice.dismiss();
            }
        });
    }

    /**
     * The category list starts empty and the popup shows nothing until getTypeResult passes the
     * presenter's answer to this adapter.
     */
    private void initSortTypeView() {
        mTemplateTypes = new ArrayList<>();
        mSortListAdapterForType = new SortListAdapter(_mActivity, mTemplateTypes);
        View mRecyclerSortTypeList = LayoutInflater.from(_mActivity).inflate(R.layout.layout_list, null, false);
        mPopType = new PopupWindow(mRecyclerSortTypeList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background, a touch outside or back closes it on every Android version.
        mPopType.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView recyclerView = mRecyclerSortTypeList.findViewById(R.id.rv_recyclerList);
        mSortListAdapterForType.setGridLayoutManager(recyclerView, 1);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mSortListAdapterForType);
        recyclerView.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // Category ids arrive as ints and are sent as strings. When the parent id was "0",
                // the presenter's extra first row has id -1, so picking it sends gtype_one_id
                // "-1".
                gtype_one_id = String.valueOf(mTemplateTypes.get(position).getGtype_id());
                loadData(false);
                mPopType.dismiss();
            }
        });
    }

    /**
     * Same pattern as the price list, with sales sort codes: 0 for the heading row, 3 for
     * high-to-low and 4 for low-to-high.
     */
    private void initSortSalesView() {
        mTemplateSales = new ArrayList<>();
        TemplateType templateTypeSalesMoudle=new TemplateType();
        templateTypeSalesMoudle.setGtype_name("销量");
        templateTypeSalesMoudle.setGtype_id(0);
        mTemplateSales.add(templateTypeSalesMoudle);
        TemplateType templateTypeUp=new TemplateType();
        templateTypeUp.setGtype_name("销量由高到低");
        templateTypeUp.setGtype_id(3);
        mTemplateSales.add(templateTypeUp);
        TemplateType templateTypeDown=new TemplateType();
        templateTypeDown.setGtype_name("销量由低到高");
        templateTypeDown.setGtype_id(4);
        mTemplateSales.add(templateTypeDown);
        mSortListAdapterForSales = new SortListAdapter(_mActivity, mTemplateSales);
        View mRecyclerSortSalesList = LayoutInflater.from(_mActivity).inflate(R.layout.layout_list, null, false);
        mPopSales = new PopupWindow(mRecyclerSortSalesList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopSales.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView recyclerView = mRecyclerSortSalesList.findViewById(R.id.rv_recyclerList);
        mSortListAdapterForSales.setGridLayoutManager(recyclerView, 1);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mSortListAdapterForSales);
        recyclerView.addOnItemTouchListener(new OnRecycleItemClickListener() {
            @Override
            public void onItemClick(BaseRecyleAdapter adapter, View view, int position) {
                // Writes the same order field as the price popup, so picking a sales sort replaces
                // any earlier price sort.
                order = String.valueOf(mTemplateSales.get(position).getGtype_id());
                loadData(false);
                mPopSales.dismiss();
            }
        });
    }

    /**
     * Requests the category list once, using the id given at creation, which may still be null.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getPresenter().getGoodsType(mParentId);
    }

    /**
     * Sends every current filter field together, so each popup pick keeps the others' values.
     * pullToRefresh only selects the loading style in the presenter.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getTemplateList(gtype_one_id, gtype_id,order,keywords, pullToRefresh);
    }

    @Override
    public TemplatePresenter createPresenter() {
        return new TemplatePresenter();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, and binding it fills the @BindView fields and wires
        // the sort-bar clicks.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each sort bar opens its popup just below the toolbar. The null checks cover a click that
     * comes before initView has built the popups.
     */
    @OnClick({R.id.ll_sort_price, R.id.ll_sort_type, R.id.ll_sort_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort_price:
                if (null != mPopPrice)
                    mPopPrice.showAsDropDown(mToolbar);
                break;
            case R.id.ll_sort_type:
                if (null != mPopType)
                    mPopType.showAsDropDown(mToolbar);
                break;
            case R.id.ll_sort_sales:
                if (null != mPopSales)
                    mPopSales.showAsDropDown(mToolbar);
                break;
        }
    }

    /**
     * Replaces the field, not just the adapter data, because the type popup's click listener
     * indexes mTemplateTypes by position.
     */
    @Override
    public void getTypeResult(List<TemplateType> result) throws Exception {
        mTemplateTypes = result;
        mSortListAdapterForType.updata(mTemplateTypes);
    }

    /**
     * The field is replaced together with the adapter data so item clicks index the list actually
     * on screen. A null result is passed through unchanged.
     */
    @Override
    public void getTemplateListResult(List<TemplateListBean> result) throws Exception {
        mTemplateListBeans = result;
        mTemplateListAdapter.updata(mTemplateListBeans);
    }

    /**
     * Inner class so it can use the fragment's _mActivity as its context. Each cell shows one
     * template's image, name, price and sales count.
     */
    public class TemplateListAdapter extends BaseRecyleAdapter<TemplateListBean> {


        public TemplateListAdapter(List<TemplateListBean> templateListBeans) {
            super(_mActivity, R.layout.item_template_content, templateListBeans);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, TemplateListBean item) {
            // The item's image path is relative, so a fixed host is put in front of it before
            // loading.
            viewHolder.setImageUrl(R.id.iv_template_img, "http://lawyer.example" + item.getGoods_image());
            viewHolder.setText(R.id.tv_template_title, item.getGoods_name());
            viewHolder.setText(R.id.tv_template_price, "￥：" + item.getGoods_price());
            viewHolder.setText(R.id.tv_template_sales_num, "销量：" + item.getGoods_sales());
        }
    }
}
