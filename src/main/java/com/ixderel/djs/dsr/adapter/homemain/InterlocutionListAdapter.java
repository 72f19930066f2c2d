/*
 * Binds each InterlocutionShortModel to a row of recycle_interlocution_item_layout. The row gets a
 * rounded image from law_qa_image via AppCommonUtil.getImgUrl, the question as plain text, the
 * answer rendered from HTML, law_ct_name and a preformatted time string.
 */
package com.ixderel.djs.dsr.adapter.homemain;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.homemian.InterlocutionShortModel;
import com.ixderel.djs.dsr.util.AppCommonUtil;

import java.util.List;

public class InterlocutionListAdapter extends BaseRecyleAdapter<InterlocutionShortModel> {

    public InterlocutionListAdapter(Context context, List<InterlocutionShortModel> datas) {
        super(context, R.layout.recycle_interlocution_item_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, InterlocutionShortModel item) {

        ImageView interlocution_item_img = holder.cdFindViewById(R.id.interlocution_item_img);
        //加载圆角图像
        LoadImageUtil.loadRoundImage(_context, interlocution_item_img, AppCommonUtil.getImgUrl(item.getLaw_qa_image()));

        holder.setText(R.id.interlocution_item_title_tv, item.getLaw_qa_question());
        // Only the answer goes through Html.fromHtml, so its markup is rendered as styled text,
        // while the question above is shown exactly as stored.
        holder.setText(R.id.interlocution_item_content_tv, Html.fromHtml(item.getLaw_qa_answer()));
        holder.setText(R.id.interlocution_item_type_tv,item.getLaw_ct_name());

        // The model already supplies the time as text, so no date conversion happens here, unlike
        // in LegalAdviceListAdapter.
        holder.setText(R.id.interlocution_item_time_tv,item.getLaw_qa_time_text());
    }

}
