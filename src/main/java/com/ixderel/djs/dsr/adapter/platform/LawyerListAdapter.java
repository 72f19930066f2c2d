/*
 * Fills each lawyer row with a round avatar, the name, the years of practice, the city, a star
 * rating and a flow of tags for practice fields. The fields arrive as one comma-separated string.
 * It is split into tags and handed to a TagFlowLayout through a fresh TagAdapter on each bind.
 * When there are no fields, the tag area is hidden.
 */
package com.ixderel.djs.dsr.adapter.platform;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.platform.LawyerShortModel;
import com.ixderel.djs.dsr.util.AppCommonUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class LawyerListAdapter extends BaseRecyleAdapter<LawyerShortModel> {

    public LawyerListAdapter(Context context, List<LawyerShortModel> dataSource) {
        super(context, R.layout.recycle_lawyer_item_layout, dataSource);
    }

    @Override
    protected void convert(BaseViewHolder holder, LawyerShortModel item) {

        LoadImageUtil.loadRoundImage(_context,holder.cdFindViewById(R.id.lawyer_header_img), AppCommonUtil.getImgUrl(item.getWaiter_icon()));
        holder.setText(R.id.lawyer_name_tv,item.getWaiter_name());
        // Years are wrapped in a fixed prefix and suffix, so a wl_length of 5 is shown as "执业5年".
        holder.setText(R.id.lawyer_time_tv,"执业"+item.getWl_length()+"年");
        holder.setText(R.id.lawyer_area_tv,item.getWl_city_name());
        RatingBar lawyer_rating = holder.cdFindViewById(R.id.lawyer_rating);
        lawyer_rating.setRating(item.getEvaluate_score());
        TagFlowLayout lawyer_tag_layout = holder.cdFindViewById(R.id.lawyer_tag_layout);
        // TextUtils.isEmpty is true for both null and "", so either value takes the hidden branch.
        if (!TextUtils.isEmpty(item.getWl_field_names()))
        {
            lawyer_tag_layout.setVisibility(View.VISIBLE);
            // For example, "a,b" gives two tags. String.split drops trailing empty pieces, so
            // "a,b," also gives two, but a leading comma yields an empty first tag.
            String[] strings = item.getWl_field_names().split(",");
            List<String> tagStrings = Arrays.asList(strings);
            // A new adapter is set on every bind so that a recycled row shows this lawyer's tags
            // and not those of the row's previous lawyer.
            lawyer_tag_layout.setAdapter(new TagAdapter<String>(tagStrings) {

                @Override
                public View getView(FlowLayout parent, int position, String item) {
                    // Inflating with attachToRoot false lets the tag take layout params from the
                    // FlowLayout without being added to it twice.
                    TextView textview = (TextView) LayoutInflater.from(_context).inflate(R.layout.tag_layout,parent,false);
                    textview.setText(item);
                    return textview;
                }
            });
        }else{
            // GONE removes the tag area from layout, and this branch also clears tags left over
            // from a recycled row.
            lawyer_tag_layout.setVisibility(View.GONE);
        }
    }
}
