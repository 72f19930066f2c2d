/*
 * Shows ServiceStatusBean entries as a vertical chain of status steps. Each row is inflated from
 * item_service_status and has a status icon, a title and a connector image on each side. The
 * adapter keeps the caller's list by reference and reads it on every bind, so changes to the list
 * appear only after the caller notifies the adapter.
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

public class ServiceStatusAdapter extends RecyclerView.Adapter<ServiceStatusAdapter.ItemViewHolder> {
    private List<ServiceStatusBean> mServiceStatusBeanList;

    public ServiceStatusAdapter(List<ServiceStatusBean> serviceStatusBeanList) {
        mServiceStatusBeanList = serviceStatusBeanList;
    }

    @Override
    public ServiceStatusAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets the parent's layout params.
        View inflatedView = inflater.inflate(R.layout.item_service_status, parent, false);
        return new ItemViewHolder(inflatedView);

    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final ServiceStatusAdapter.ItemViewHolder holder, final int position) {
        ServiceStatusBean serviceStatusBean = mServiceStatusBeanList.get(position);
        int size = mServiceStatusBeanList.size();
        // Position 0 hides its left connector; otherwise only the row at size - 1 (index 3 of 4,
        // say) hides its right connector.
        // A recycled holder may come from an end step, so both connectors start visible.
        holder.mIvLeftLine.setVisibility(View.VISIBLE);
        holder.mIvRightLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.mIvLeftLine.setVisibility(View.INVISIBLE);

        } else if (size == position + 1) {
            holder.mIvRightLine.setVisibility(View.INVISIBLE);
        }
        // The bean's text-view status is applied as a style resource id, and its service status as
        // a background drawable id.
        holder.mTvStatus.setTextAppearance(serviceStatusBean.getServiceTextViewStatus());

        holder.mTvStatus.setText(serviceStatusBean.getTitle());
        holder.mIvStatus.setBackgroundResource(serviceStatusBean.getServiceStatus());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called and get is never
        // reached.
        return mServiceStatusBeanList == null ? 0 : mServiceStatusBeanList.size();
    }

    /**
     * Looks up the four child views once per inflated row, so later binds only set values and
     * visibility.
     */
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
