/*
 * Binds MessageModel entries to recycle_message_layout rows, showing the content, the ready-made
 * time text and a mark whose visibility follows mu_status.
 */
package com.ixderel.djs.dsr.adapter.me;

import android.content.Context;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.me.MessageModel;

import java.util.List;

public class MessageAdapter extends BaseRecyleAdapter<MessageModel> {
    public MessageAdapter(Context context, List<MessageModel> list) {
        super(context, R.layout.recycle_message_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageModel item) {
        holder.setText(R.id.message_content_tv, item.getMessage_content());
        holder.setText(R.id.message_time_tv, item.getMessage_time_text());
        // The mark is visible only when mu_status is 0; any other value hides it.
        holder.setVisible(R.id.punctuate_tv, item.getMu_status() == 0);
    }
}
