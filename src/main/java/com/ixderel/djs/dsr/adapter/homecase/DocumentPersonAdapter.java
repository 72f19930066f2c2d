/*
 * Fills one row of recycle_document_person_item_layout from one DocumentItemModel on each convert
 * call, using the list passed to the constructor as the adapter's data. The avatar comes from
 * user_icon through AppCommonUtil.getImgUrl and is loaded as a rounded image; every other view
 * gets text.
 */
package com.ixderel.djs.dsr.adapter.homecase;

import android.content.Context;
import android.widget.ImageView;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.homecase.DocumentItemModel;
import com.ixderel.djs.dsr.util.AppCommonUtil;

import java.util.List;

public class DocumentPersonAdapter extends BaseRecyleAdapter<DocumentItemModel> {


    public DocumentPersonAdapter(Context context, List<DocumentItemModel> datas) {
        super(context, R.layout.recycle_document_person_item_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, DocumentItemModel item) {

        ImageView item_img = holder.cdFindViewById(R.id.item_img);
        //加载圆角图像
        LoadImageUtil.loadRoundImage(_context, item_img, AppCommonUtil.getImgUrl(item.getUser_icon()));
        holder.setText(R.id.item_title_tv, item.getUser_nickname());
        holder.setText(R.id.item_time_tv, item.getDocument_add_time_text());

        // document_dt_name is written to both item_type_tv and status_tv, so both labels show the
        // same text.
        holder.setText(R.id.item_type_tv,item.getDocument_dt_name());
        // Formats to two decimals with the "/份" suffix, so 12.5 becomes "￥12.50/份". String.format
        // uses the default locale, so the decimal separator follows the device setting.
        holder.setText(R.id.item_price_tv,String.format("￥%.2f/份",item.getDocument_money()));
        holder.setText(R.id.status_tv,item.getDocument_dt_name());

        holder.setText(R.id.item_content_tv,item.getDocument_content());

    }

}
