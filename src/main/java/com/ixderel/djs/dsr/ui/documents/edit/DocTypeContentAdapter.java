/*
 * Binds a list of DocTypeListBean to item_type_content rows that show each bean's dt_name, and
 * passes a tapped bean to an OnItemClickListener. The owner sets both the list and the listener.
 * The adapter keeps the given list reference, so after replacing it the owner must call
 * notifyDataSetChanged, as DocTypeContentFragment does.
 */
package com.ixderel.djs.dsr.ui.documents.edit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.listener.OnItemClickListener;

import java.util.List;

/**
 * 选择 文书类别弹窗 适配器
 */

public class DocTypeContentAdapter extends RecyclerView.Adapter<DocTypeContentAdapter.ItemViewHolder> {
    //  文书类型数据
    private List<DocTypeListBean> mDocTypeListBeanList = null;
    //    需要添加点击事件的监听
    private OnItemClickListener<DocTypeListBean> mOnItemClickListener;

    /**
     * Stores the reference as given. Null is allowed and counts as zero rows, and the adapter does
     * not notify itself.
     */
    public void setDocTypeListBeanList(List<DocTypeListBean> docTypeListBeanList) {
        this.mDocTypeListBeanList = docTypeListBeanList;
    }

    public void setOnItemClickListener(OnItemClickListener<DocTypeListBean> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_content, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so the list is non-null here.
        DocTypeListBean caseTypeBean = mDocTypeListBeanList.get(position);
        holder.mTvContent.setText(caseTypeBean.getDt_name());
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return mDocTypeListBeanList == null ? 0 : mDocTypeListBeanList.size();
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_dialog_item_content);
            // Set once per holder. The position is read at tap time, so a recycled holder reports
            // the row it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while the row's position is unknown (NO_POSITION) is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    DocTypeListBean object = mDocTypeListBeanList.get(getAdapterPosition());
                    // Null entries in the list produce no callback.
                    if (mOnItemClickListener != null && object != null) {
                        mOnItemClickListener.onClick(v, object);
                    }
                }
            });
        }
    }

}
