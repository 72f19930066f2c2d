/*
 * Lists consultation case types by their ct_name and reports a tap on a row to a single listener,
 * passing that row's ConsultCaseTypeBean. The list and the listener are references set by the
 * caller, and nothing here refreshes the view when they change. A null list shows no rows.
 */
package com.ixderel.djs.dsr.ui.entrusted.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.listener.OnItemClickListener;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.ConsultCaseTypeBean;

import java.util.List;

/**
 * Describe: 咨询类型内容适配器
 */

public class TypeContentListAdapter extends RecyclerView.Adapter<TypeContentListAdapter.ItemViewHolder> {
    /**
     * The list starts as null, so getItemCount returns 0 until a list is set.
     */
    private List<ConsultCaseTypeBean> mConsultCaseTypeBeans = null;
    private OnItemClickListener<ConsultCaseTypeBean> mOnItemClickListener;

    public void setConsultCaseTypeBeans(List<ConsultCaseTypeBean> consultCaseTypeBeans) {
        mConsultCaseTypeBeans = consultCaseTypeBeans;
    }

    public void setOnItemClickListener(OnItemClickListener<ConsultCaseTypeBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_content, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final ConsultCaseTypeBean caseTypeBean = mConsultCaseTypeBeans.get(position);
        holder.mTvContent.setText(caseTypeBean.getCt_name());
    }

    @Override
    public int getItemCount() {
        return mConsultCaseTypeBeans == null ? 0 : mConsultCaseTypeBeans.size();
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvContent;

        public ItemViewHolder(View itemView) {
            super(itemView);

            mTvContent = itemView.findViewById(R.id.tv_dialog_item_content);
            // The whole row is clickable, and the handler is set once per holder, reading the bean
            // at the holder's current position when the row is tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ConsultCaseTypeBean consultCaseTypeBean =
                            mConsultCaseTypeBeans.get(getAdapterPosition());
                    // Unlike the grid adapter, this reads the bean before checking for a listener,
                    // and a null entry in the list suppresses the callback.
                    if (mOnItemClickListener != null && consultCaseTypeBean != null){
                        mOnItemClickListener.onClick(view, consultCaseTypeBean);
                    }
                }
            });
        }
    }
}
