/*
 * Binds ServiceStatusBean entries the same way as the vertical status adapter, but takes its rows
 * from item_service_status_horizontal, so each bean becomes one step of a horizontal chain of
 * icon, title and side connectors. The caller's list is kept by reference. getItemCount and
 * onBindViewHolder both read that same list, so it must not shrink between them without a notify
 * call.
 */
package com.ixderel.djs.dsr.ui.common;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;

import java.util.List;

public class ServiceStatusHorizAdapter extends RecyclerView.Adapter<ServiceStatusHorizAdapter.ItemViewHolder> {
    private List<ServiceStatusBean> mServiceStatusBeanList;

    public ServiceStatusHorizAdapter(List<ServiceStatusBean> serviceStatusBeanList) {
        mServiceStatusBeanList = serviceStatusBeanList;
    }

    @Override
    public ServiceStatusHorizAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        View inflatedView = inflater.inflate(R.layout.item_service_status_horizontal, parent, false);
        return new ItemViewHolder(inflatedView);

    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final ServiceStatusHorizAdapter.ItemViewHolder holder, final int position) {
        ServiceStatusBean serviceStatusBean = mServiceStatusBeanList.get(position);
        int size = mServiceStatusBeanList.size();
        // The first step hides its left connector; otherwise the step at size - 1 hides its right
        // one, so a four-step chain hides lines only at index 0 and index 3.
        // A recycled holder may come from an end step, so both connectors start visible.
        holder.mIvLeftLine.setVisibility(View.VISIBLE);
        holder.mIvRightLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.mIvLeftLine.setVisibility(View.INVISIBLE);

        } else if (size == position + 1) {
            holder.mIvRightLine.setVisibility(View.INVISIBLE);
        }
        holder.mTvStatus.setTextAppearance(serviceStatusBean.getServiceTextViewStatus());
        holder.mTvStatus.setText(serviceStatusBean.getTitle());
        // getServiceStatus must hold a drawable resource id, because setBackgroundResource treats
        // the value as one.
        holder.mIvStatus.setBackgroundResource(serviceStatusBean.getServiceStatus());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, which keeps RecyclerView from ever binding a position.
        return mServiceStatusBeanList == null ? 0 : mServiceStatusBeanList.size();
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvStatus;
        private TextView mTvStatus;
        private ImageView mIvLeftLine;
        private ImageView mIvRightLine;


        public ItemViewHolder(View itemView) {
            super(itemView);
            mIvStatus = itemView.findViewById(R.id.iv_service_status);
            mTvStatus = itemView.findViewById(R.id.tv_service_status);
            mIvLeftLine = itemView.findViewById(R.id.iv_left_line);
            mIvRightLine = itemView.findViewById(R.id.iv_right_line);

        }
    }

}
