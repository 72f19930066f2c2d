/*
 * Binds each ConsultationListenerModel to a row of recycle_listener_item_layout. convert fills one
 * row from one item: a round avatar loaded from the resolved icon path, the nickname, the pay time
 * as date and minutes, and the amount paid.
 */
package com.ixderel.djs.dsr.adapter.homeshopping;

import android.content.Context;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.util.DateUtil;
import com.like.longshaolib.util.LoadImageUtil;
import com.like.longshaolib.util.helper.DateStyle;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.homeshopping.ConsultationListenerModel;
import com.ixderel.djs.dsr.util.AppCommonUtil;

import java.util.Date;
import java.util.List;

public class ConltationCommentAdapter extends BaseRecyleAdapter<ConsultationListenerModel> {

    public ConltationCommentAdapter(Context context, List<ConsultationListenerModel> list) {
        super(context, R.layout.recycle_listener_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsultationListenerModel item) {
        LoadImageUtil.loadRoundImage(_context, holder.cdFindViewById(R.id.header_img), AppCommonUtil.getImgUrl(item.getUser_icon()));
        holder.setText(R.id.name_tv, item.getUser_nickname());
        // The pay time is in seconds; Date takes milliseconds.
        holder.setText(R.id.time_tv, DateUtil.DateToString(new Date(item.getOrder_pay_time() * 1000L), DateStyle.YYYY_MM_DD_HH_MM));
        // Two decimals after the yuan sign, so 12.5 shows as ￥12.50. String.format uses the
        // default locale, so the decimal mark follows the device settings.
        holder.setText(R.id.price_tv, String.format("￥%.2f", item.getOrder_money()));
    }
}
