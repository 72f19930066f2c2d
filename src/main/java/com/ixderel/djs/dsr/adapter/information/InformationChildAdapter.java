/*
 * Binds InformationListModel news items to recycle_child_inform_layout rows. Each row gets a
 * source-and-author line, the title, a time formatted by TimeUtil and a cover image. Cover paths
 * go through AppCommonUtil.getImageUrl, not the getImgUrl used for avatars elsewhere.
 */
package com.ixderel.djs.dsr.adapter.information;

import android.content.Context;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.util.LoadImageUtil;
import com.orhanobut.logger.Logger;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.information.InformationListModel;
import com.ixderel.djs.dsr.util.AppCommonUtil;
import com.ixderel.djs.dsr.util.TimeUtil;

import java.util.List;

public class InformationChildAdapter extends BaseRecyleAdapter<InformationListModel> {

    public InformationChildAdapter(Context context, List<InformationListModel> list) {
        super(context, R.layout.recycle_child_inform_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, InformationListModel item) {
        // The line reads as the bracketed nt_name, four spaces, then the author, e.g. 【A】    B.
        holder.setText(R.id.collection_antor_tv, "【" + item.getNt_name() + "】    " + item.getNews_author());
        holder.setText(R.id.collection_title_tv, item.getNews_title());
        // If TimeUtil.getYear throws, the stack trace is printed and binding goes on. The time
        // view then keeps whatever text it already held.
        try {
            holder.setText(R.id.collection_time_tv, TimeUtil.getYear(item.getNews_time()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.e(AppCommonUtil.getImageUrl(item.toString()));
        LoadImageUtil.loadImage(_context, holder.cdFindViewById(R.id.collection_img), AppCommonUtil.getImageUrl(item.getNews_cover()));
    }
}
