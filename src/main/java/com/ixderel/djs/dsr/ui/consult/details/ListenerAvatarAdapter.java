/*
 * Shows the listeners of a consultation as avatars. Each ListenerBean becomes one item of the
 * listener layout, and that item's image view receives the user icon, loaded as a round image from
 * the URL that AppCommonUtil.getImgUrl builds.
 */
package com.ixderel.djs.dsr.ui.consult.details;

import android.content.Context;
import android.widget.ImageView;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.util.AppCommonUtil;

import java.util.List;

public class ListenerAvatarAdapter extends BaseRecyleAdapter<ListenerBean> {
    public ListenerAvatarAdapter(Context context, List<ListenerBean> datas) {
        super(context, R.layout.recycle_conltation_listener_number_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerBean item) {
        // Runs for every bound item, so a recycled view always gets the current listener's icon.
        ImageView iv = helper.cdFindViewById(R.id.member_header_img);
        LoadImageUtil.loadRoundImage(_context, iv, AppCommonUtil.getImgUrl(item.getUser_icon()));
    }
}
