/*
 * Binds each MyCaseItemModel to a row of recycle_my_case_item_layout: a rounded avatar, the
 * nickname, the preformatted litigation time text, litigation_ct_name, a price shown only when it
 * is non-zero, and the status text.
 */
package com.ixderel.djs.dsr.adapter.homecase;

import android.content.Context;
import android.widget.ImageView;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.homecase.MyCaseItemModel;
import com.ixderel.djs.dsr.util.AppCommonUtil;

import java.util.List;

public class MyCaseAdapter extends BaseRecyleAdapter<MyCaseItemModel> {


    public MyCaseAdapter(Context context, List<MyCaseItemModel> datas) {
        super(context, R.layout.recycle_my_case_item_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCaseItemModel item) {
        ImageView item_img = holder.cdFindViewById(R.id.item_img);
        //加载圆角图像
        LoadImageUtil.loadRoundImage(_context, item_img, AppCommonUtil.getImgUrl(item.getUser_icon()));

        holder.setText(R.id.item_title_tv, item.getUser_nickname());
        holder.setText(R.id.item_time_tv, item.getLitigation_time_text());

        holder.setText(R.id.item_type_tv, item.getLitigation_ct_name());

        double money = item.getLitigation_money();
        // Only an exact 0.0 hides the price. A value of 0.001 is still shown, as "￥0.00", and 1500
        // shows as "￥1500.00".
        if(money == 0) {
            holder.setVisible(R.id.item_price_tv, false);
        }else {
            // Visibility has to be set back to true here because RecyclerView reuses row views.
            // Without it, a row last bound to a zero-price item would stay hidden.
            holder.setVisible(R.id.item_price_tv, true);
            holder.setText(R.id.item_price_tv, String.format("￥%.2f",money));
        }

        holder.setText(R.id.status_tv, item.getStatus());

    }

}
