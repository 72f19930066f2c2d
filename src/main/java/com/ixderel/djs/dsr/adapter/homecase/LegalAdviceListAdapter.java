/*
 * Binds each LegalAdviceItemModel to a row of recycle_legal_advice_item_layout: a rounded avatar,
 * the nickname, the formatted consult time, the rendered content, consult_ct_name and the listener
 * count. The time is multiplied by 1000L, so the product is computed as a long and a large second
 * count cannot wrap at the int range before it reaches Date.
 */
package com.ixderel.djs.dsr.adapter.homecase;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.util.DateUtil;
import com.like.longshaolib.util.LoadImageUtil;
import com.like.longshaolib.util.helper.DateStyle;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.homecase.LegalAdviceItemModel;
import com.ixderel.djs.dsr.util.AppCommonUtil;

import java.util.Date;
import java.util.List;

public class LegalAdviceListAdapter extends BaseRecyleAdapter<LegalAdviceItemModel> {


    public LegalAdviceListAdapter(Context context, List<LegalAdviceItemModel> datas) {
        super(context, R.layout.recycle_legal_advice_item_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, LegalAdviceItemModel item) {
        ImageView item_img = holder.cdFindViewById(R.id.item_img);
        //加载圆角图像
        LoadImageUtil.loadRoundImage(_context, item_img, AppCommonUtil.getImgUrl(item.getUser_icon()));

        holder.setText(R.id.item_title_tv, item.getUser_nickname());
        // getConsult_time is in seconds; Date takes milliseconds.
        holder.setText(R.id.item_time_tv, DateUtil.DateToString(new Date(item.getConsult_time() * 1000L), DateStyle.YYYY_MM_DD_HH_MM));
        // Html.fromHtml turns the markup in consult_content into styled text, so the tags are
        // rendered rather than shown literally.
        holder.setText(R.id.item_content_tv, Html.fromHtml(item.getConsult_content()));
        holder.setText(R.id.item_type_tv,item.getConsult_ct_name());
        // The count is converted to a String first, so 7 is shown as the text "7".
        holder.setText(R.id.item_listener_number_tv,String.valueOf(item.getListener_count()));

    }

}
