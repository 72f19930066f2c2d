/*
 * Shows a vertical list of categories, each row holding a title and a nested three-column grid of
 * that category's child entries. Each bind gives the row a fresh CaseTypeGridItemAdapter with this
 * adapter as its click listener, so a tap on a child goes from the grid cell to onClick here and
 * then to the listener set by the caller. The Context passed in is kept because the row holders
 * build their grid layout manager and divider from it.
 */
package com.ixderel.djs.dsr.ui.entrusted.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.listener.OnItemClickListener;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseChildTypeBean;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseTypeBean;
import com.ixderel.djs.dsr.widget.GridItemDecoration;

import java.util.List;

/**
 * Describe: 咨询目录数据适配器
 */

public class CaseTypeAdapter extends RecyclerView.Adapter<CaseTypeAdapter.ItemViewHolder> implements OnItemClickListener<CaseChildTypeBean> {
    private Context mContext;
    private List<CaseTypeBean> mCaseTypeBeanList;
    private OnItemClickListener<CaseChildTypeBean> mOnItemClickListener;

    /**
     * Only the reference is stored, so the caller must set the list before the view is laid out or
     * call a notify method afterwards.
     */
    public void setCaseTypeBeanList(List<CaseTypeBean> caseTypeBeanList) {
        mCaseTypeBeanList = caseTypeBeanList;
    }

    /**
     * Takes the raw interface type, so any listener is accepted and it receives CaseChildTypeBean
     * objects.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public CaseTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_case_type, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.mTvView.setText(mCaseTypeBeanList.get(position).getName());

        // A new inner adapter per bind means a recycled row shows only the children of the
        // category now at this position.
        CaseTypeGridItemAdapter mGridItemAdapter = new CaseTypeGridItemAdapter();
        mGridItemAdapter.setOnItemClickListener(this);
        mGridItemAdapter.setCaseChildTypeBeans(mCaseTypeBeanList.get(position).getChildren());
        holder.mRvGridTitleView.setAdapter(mGridItemAdapter);
    }

    @Override
    public int getItemCount() {
        return mCaseTypeBeanList == null ? 0 : mCaseTypeBeanList.size();
    }

    /**
     * 接收CaseTypeGridItemAdapter传递过来的点击事件
     *
     * @param view
     * @param object
     */
    @Override
    public void onClick(View view, CaseChildTypeBean object) {
        // Child clicks that arrive before a listener is set are dropped.
        if (mOnItemClickListener != null){
            mOnItemClickListener.onClick(view, object);
        }
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvView;
        private RecyclerView mRvGridTitleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTvView = itemView.findViewById(R.id.tv_case_item_title_type);
            mRvGridTitleView = itemView.findViewById(R.id.rv_grid_item_type);
            // The grid neither takes focus nor takes part in nested scrolling, so the outer list
            // does the scrolling.
            mRvGridTitleView.setFocusable(false);
            mRvGridTitleView.setNestedScrollingEnabled(false);
            mRvGridTitleView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mRvGridTitleView.addItemDecoration(new GridItemDecoration(1, ContextCompat.getDrawable(mContext, R.drawable.linear_divider)));
        }
    }
}
