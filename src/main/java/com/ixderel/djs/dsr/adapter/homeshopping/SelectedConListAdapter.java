/*
 * Fills rows of recycle_legal_advice_item_layout from SelectedConsultationItemModel. Each row
 * shows the asker's round avatar, nickname, consult time formatted by TimeUtil, HTML-rendered
 * content, category name and listener count.
 */
package com.ixderel.djs.dsr.adapter.homeshopping;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.homeshopping.SelectedConsultationItemModel;
import com.ixderel.djs.dsr.util.AppCommonUtil;
import com.ixderel.djs.dsr.util.TimeUtil;

import java.util.List;

public class SelectedConListAdapter extends BaseRecyleAdapter<SelectedConsultationItemModel> {

    public SelectedConListAdapter(Context context, List<SelectedConsultationItemModel> _list) {
        super(context, R.layout.recycle_legal_advice_item_layout, _list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectedConsultationItemModel item) {
        ImageView item_img = holder.cdFindViewById(R.id.item_img);
        LoadImageUtil.loadRoundImage(_context, item_img, AppCommonUtil.getImgUrl(item.getUser_icon()));
        holder.setText(R.id.item_title_tv, item.getUser_nickname());
        holder.setText(R.id.item_time_tv, TimeUtil.getYearMonthDayMin(item.getConsult_time()));
        // The content is parsed as HTML, so markup in it shows as styled text instead of raw tags.
        holder.setText(R.id.item_content_tv, Html.fromHtml(item.getConsult_content()));
        holder.setText(R.id.item_type_tv, item.getConsult_ct_name());
        // The count is turned into a String before it goes to setText.
        holder.setText(R.id.item_listener_number_tv, String.valueOf(item.getListener_count()));
    }
}
