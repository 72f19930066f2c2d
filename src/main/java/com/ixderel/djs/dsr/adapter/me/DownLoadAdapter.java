/*
 * A plain RecyclerView adapter listing DownloadInfo entries, each with a title, a size-and-time
 * line and an open button. The list passed to the constructor is held as is and read on every bind
 * and click. A caller can register a listener that receives the clicked entry.
 */
package com.ixderel.djs.dsr.adapter.me;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.fragment.me.DownloadInfo;
import com.ixderel.djs.dsr.listener.OnItemClickListener;

import java.util.List;

public class DownLoadAdapter extends RecyclerView.Adapter<DownLoadAdapter.ItemViewHolder> {

    /**
     * The same reference the caller passed in, not a copy; changes to that list only show after
     * the adapter is notified.
     */
    private List<DownloadInfo> mDownloadInfos;
    /**
     * Optional; while it is null, button clicks do nothing.
     */
    private OnItemClickListener<DownloadInfo> mOnItemClickListener;

    public DownLoadAdapter(List<DownloadInfo> downloadInfos) {
        mDownloadInfos = downloadInfos;
    }

    public void setOnItemClickListener(OnItemClickListener<DownloadInfo> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_down_layout, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        DownloadInfo item = mDownloadInfos.get(position);
        String fileName = item.getFileName();
        holder.mTvTitle.setText(fileName);
        // Size and time are joined by four backspace characters (\b), e.g. size 2MB and time T
        // give 2MB\b\b\b\bT.
        holder.mTvTimeOrSize.setText(item.getFileSize()+ "" + "\b\b\b\b"+item.getDownloadTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return mDownloadInfos == null ? 0 : mDownloadInfos.size();
    }

    /**
     * An inner class, so its click handler can read the adapter's list and listener directly.
     */
    protected class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvTitle;
        private TextView mTvTimeOrSize;
        private Button mBtnOpen;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.down_title_tv);
            mTvTimeOrSize = itemView.findViewById(R.id.down_time_tv);
            mBtnOpen = itemView.findViewById(R.id.open_btn);

            // Set once when the holder is created. The item is looked up at click time from the
            // current adapter position, so a recycled holder reports the row it now shows.
            mBtnOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is NO_POSITION (-1) while the view is detached or
                    // mid-layout; such a click is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    DownloadInfo info = mDownloadInfos.get(getAdapterPosition());
                    if (mOnItemClickListener != null && info != null) {
                        mOnItemClickListener.onClick(v, info);
                    }
                }
            });
        }
    }

}
