/*
 * Fills a grid with the names of one category's child entries and reports a tap on a name to a
 * single listener, passing the tapped CaseChildTypeBean. The list and the listener are plain
 * references that the owning adapter sets before the grid is shown, and an unset list shows no
 * cells.
 */
package com.ixderel.djs.dsr.ui.entrusted.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.listener.OnItemClickListener;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseChildTypeBean;

import java.util.List;

/**
 * Describe: 咨询目录菜单 --- 3Item GridLayout适配器
 */

public class CaseTypeGridItemAdapter extends RecyclerView.Adapter<CaseTypeGridItemAdapter.ItemViewHolder> {

    private List<CaseChildTypeBean> mCaseChildTypeBeans;

    private OnItemClickListener<CaseChildTypeBean> mOnItemClickListener;

    public void setCaseChildTypeBeans(List<CaseChildTypeBean> caseChildTypeBeans) {
        mCaseChildTypeBeans = caseChildTypeBeans;
    }

    public void setOnItemClickListener(OnItemClickListener<CaseChildTypeBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_case_type_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Only the name is bound here, because the click handler is set once per holder and looks
        // up the bean by position at tap time, so it stays correct after the holder is recycled.
        holder.mTvTitle.setText(mCaseChildTypeBeans.get(position).getSt_name());
    }

    @Override
    public int getItemCount() {
        return mCaseChildTypeBeans == null ? 0 : mCaseChildTypeBeans.size();
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Only the title text is clickable, not the rest of the cell.
            mTvTitle = itemView.findViewById(R.id.tv_case_item_title);
            mTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener check comes first, so with no listener set the list is never
                    // read.
                    if (mOnItemClickListener != null){
                        final CaseChildTypeBean caseChildTypeBean =
                                mCaseChildTypeBeans.get(getAdapterPosition());
                        mOnItemClickListener.onClick(view, caseChildTypeBean);
                    }
                }
            });
        }
    }
}
