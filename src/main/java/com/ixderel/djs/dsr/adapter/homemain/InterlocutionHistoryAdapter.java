/*
 * Shows each SearchHistoryModel's content text in a row of
 * recycle_interlocution_history_item_layout and shows or hides a divider according to the row's
 * position.
 */
package com.ixderel.djs.dsr.adapter.homemain;

import android.content.Context;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.dbmodel.SearchHistoryModel;

import java.util.List;

public class InterlocutionHistoryAdapter extends BaseRecyleAdapter<SearchHistoryModel> {

    public InterlocutionHistoryAdapter(Context context, List<SearchHistoryModel> datas) {
        super(context, R.layout.recycle_interlocution_history_item_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchHistoryModel item) {

        holder.setText(R.id.interlocution_hostory_content_tv, item.getContent());

        // The divider is hidden at adapter positions 0, 3, 6 and so on, and shown at 1, 2, 4 and
        // 5. It is set both ways on every bind, so a reused row does not keep a stale state.
        holder.setVisible(R.id.interlocution_hostory_line_view, holder.getAdapterPosition() % 3 != 0);

    }

}
