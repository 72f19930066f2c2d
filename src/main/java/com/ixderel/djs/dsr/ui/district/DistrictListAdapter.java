/*
 * RecyclerView adapter that shows each district's name in a single text row and forwards row taps
 * to an OnItemClickListener with the tapped bean. The list is held by reference and replaced
 * through setDistrictBeans; a null list shows no rows.
 */
package com.ixderel.djs.dsr.ui.district;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.listener.OnItemClickListener;

import java.util.List;

/**
 * 选择Adapter
 */
public class DistrictListAdapter extends RecyclerView.Adapter<DistrictListAdapter.ItemViewHolder> {

    private List<DistrictBean> mDistrictBeans;
    private OnItemClickListener<DistrictBean> mOnItemClickListener;

    public DistrictListAdapter() {
        mDistrictBeans = null;
    }

    /**
     * 设置Item监听
     *
     * @param itemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener<DistrictBean> itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged afterwards, as
     * DistrictListFragment does, or the view keeps showing the old rows.
     */
    public void setDistrictBeans(List<DistrictBean> districtBeans) {
        this.mDistrictBeans = districtBeans;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_content, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // getItemCount returns zero while the list is null, so this is only reached once a list
        // has been set.
        DistrictBean districtBean = this.mDistrictBeans.get(position);
        holder.mTvContent.setText(districtBean.getName());
    }

    @Override
    public int getItemCount() {
        return mDistrictBeans == null ? 0 : mDistrictBeans.size();
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_dialog_item_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is NO_POSITION (-1) during a layout change; such a tap is
                    // ignored. The null check guards null list entries.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The lookup uses the current list, so a tap after setDistrictBeans resolves
                    // against the new list; without a listener the tap is dropped.
                    DistrictBean districtBean = mDistrictBeans.get(getAdapterPosition());
                    if (null != mOnItemClickListener && null != districtBean)
                        mOnItemClickListener.onClick(v, districtBean);
                }
            });
        }
    }
}
