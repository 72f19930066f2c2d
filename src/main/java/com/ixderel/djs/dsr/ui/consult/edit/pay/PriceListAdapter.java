/*
 * Shows the preset amounts as selectable tiles, followed by one extra tile for entering a custom
 * amount. It reads the list it was given directly, so selection flags the fragment changes appear
 * after the fragment calls notifyDataSetChanged. Taps on either kind of tile go to the registered
 * OnItemClickListener, with the tapped PriceBean, or null for the custom tile.
 */
package com.ixderel.djs.dsr.ui.consult.edit.pay;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.listener.OnItemClickListener;

import java.util.List;

public class PriceListAdapter extends RecyclerView.Adapter {
    /**
     * The same list object the fragment holds; null gives no items at all.
     */
    private List<PriceBean> mPriceList = null;

    private final            int VIEW_TYPE_CUSTOM = 1;
    private final            int VIEW_TYPE_PRICE  = 2;
    private OnItemClickListener<PriceBean> mOnItemClickListener;

    public PriceListAdapter(List<PriceBean> priceList) {
        mPriceList = priceList;
    }

    /**
     * 设置Item点击事件
     *
     * @param onItemClickListener 点击接口
     */
    public void setOnItemClickListener(OnItemClickListener<PriceBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEW_TYPE_PRICE) {
            View view = inflater.inflate(R.layout.item_consult_price, parent, false);
            holder = new PriceItemViewHolder(view);
        } else if (viewType == VIEW_TYPE_CUSTOM) {
            View view = inflater.inflate(R.layout.item_consult_custom_price, parent, false);
            holder = new CustomPriceItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The custom tile has no data to bind, so only preset holders are filled.
        if (holder instanceof PriceItemViewHolder) {
            PriceItemViewHolder viewHolder = (PriceItemViewHolder) holder;
            // Example: a price of "20" shows as 20元, and setSelected makes the tile's selected
            // state follow isSelect.
            viewHolder.mTvPrice.setText(mPriceList.get(position).getPrice() + "元");
            viewHolder.mTvPrice.setSelected(mPriceList.get(position).isSelect());
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size, to make room for the custom tile; seven prices give eight
        // items.
        return mPriceList == null ? 0 : mPriceList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the custom tile: with eight items, position 7 is custom and
        // positions 0 to 6 are prices, matching the mPriceList indexes.
        return getItemCount() == position + 1 ? VIEW_TYPE_CUSTOM : VIEW_TYPE_PRICE;
    }

    protected class PriceItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvPrice;

        public PriceItemViewHolder(View itemView) {
            super(itemView);
            mTvPrice = itemView.findViewById(R.id.tv_consult_price);
            mTvPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position indexes mPriceList directly because preset tiles take
                    // every position before the custom one.
                    PriceBean priceBean = mPriceList.get(getAdapterPosition());
                    // Without a listener the tap does nothing.
                    if (mOnItemClickListener != null && priceBean != null) {
                        // The fragment's onClick then sets every bean's flag again by comparing
                        // prices.
                        priceBean.setSelect(true);
                        mOnItemClickListener.onClick(v, priceBean);
                    }
                }
            });
        }
    }

    /*自定义金额Item*/
    protected class CustomPriceItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvCustomPrice;

        public CustomPriceItemViewHolder(View itemView) {
            super(itemView);
            mTvCustomPrice = itemView.findViewById(R.id.tv_consult_custom_price);
            mTvCustomPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // null stands for the custom tile; the listener tells the two kinds apart
                        // by the clicked view's id.
                        mOnItemClickListener.onClick(v, null);
                    }
                }
            });
        }
    }
}
