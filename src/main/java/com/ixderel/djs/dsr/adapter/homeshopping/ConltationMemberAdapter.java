/*
 * Shows listener avatars for a consultation as round images from
 * recycle_conltation_listener_number_layout. At most five rows are ever reported, whatever the
 * list size.
 */
package com.ixderel.djs.dsr.adapter.homeshopping;

import android.content.Context;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.ui.consult.details.ListenerBean;
import com.ixderel.djs.dsr.util.AppCommonUtil;

import java.util.List;

public class ConltationMemberAdapter extends BaseRecyleAdapter<ListenerBean> {

    public ConltationMemberAdapter(Context context, List<ListenerBean> list) {
        super(context, R.layout.recycle_conltation_listener_number_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListenerBean item) {
        LoadImageUtil.loadRoundImage(_context, holder.cdFindViewById(R.id.member_header_img), AppCommonUtil.getImgUrl(item.getUser_icon()));
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five. With 8 listeners only the first 5 avatars are bound; with 3,
        // all 3 show; an empty list shows nothing.
        return _list.size() <= 5 ? _list.size() : 5;
    }
}
