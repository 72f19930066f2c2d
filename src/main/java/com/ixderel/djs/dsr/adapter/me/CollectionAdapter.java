/*
 * Binds saved InformationBean articles to recycle_collection_layout rows, showing author, title,
 * time and a cover image loaded through AppCommonUtil.getImageUrl.
 */
package com.ixderel.djs.dsr.adapter.me;

import android.content.Context;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.model.InformationBean;
import com.ixderel.djs.dsr.util.AppCommonUtil;

import java.util.List;

public class CollectionAdapter extends BaseRecyleAdapter<InformationBean> {
    public CollectionAdapter(Context context, List<InformationBean> list) {
        super(context, R.layout.recycle_collection_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, InformationBean item) {
        // Adds the 作者： label before the author name.
        holder.setText(R.id.collection_antor_tv, "作者：" + item.getNews_author());
        holder.setText(R.id.collection_title_tv, item.getNews_title());
        // The time comes as text straight from getTime and is shown without further formatting.
        holder.setText(R.id.collection_time_tv, item.getTime());
        LoadImageUtil.loadImage(_context, holder.cdFindViewById(R.id.collection_img), AppCommonUtil.getImageUrl(item.getNews_cover()));
    }
}
