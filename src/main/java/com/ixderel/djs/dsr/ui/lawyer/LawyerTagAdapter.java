/*
 * RecyclerView adapter whose rows are inflated from item_lawyer_tag, with each row's tag TextView
 * looked up once in TagViewHolder.
 */
package com.ixderel.djs.dsr.ui.lawyer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;

/**
 * 律师标签
 */

public class LawyerTagAdapter extends RecyclerView.Adapter<LawyerTagAdapter.TagViewHolder> {
    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lawyer_tag,parent,false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    protected class TagViewHolder extends RecyclerView.ViewHolder{
        private TextView mTvTag;
        public TagViewHolder(View itemView) {
            super(itemView);
            // Looking the view up once here avoids a findViewById call on every bind.
            mTvTag = itemView.findViewById(R.id.tv_lawyer_tag);
        }
    }
}
