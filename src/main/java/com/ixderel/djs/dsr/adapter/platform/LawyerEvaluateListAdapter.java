/*
 * Fills each row of the full evaluation list with a round avatar, the evaluator's name, the
 * evaluation text, its time text and a star rating. It differs from the detail-page evaluation
 * adapter only in its row layout and in the extra time field.
 */
package com.ixderel.djs.dsr.adapter.platform;

import android.content.Context;
import android.widget.RatingBar;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.platform.LawyerEvaluateShortModel;
import com.ixderel.djs.dsr.util.AppCommonUtil;

import java.util.List;

public class LawyerEvaluateListAdapter extends BaseRecyleAdapter<LawyerEvaluateShortModel> {

    public LawyerEvaluateListAdapter(Context context, List<LawyerEvaluateShortModel> dataSource) {
        super(context, R.layout.recycle_lawyer_evaluate_list_item_layout, dataSource);
    }

    @Override
    protected void convert(BaseViewHolder holder, LawyerEvaluateShortModel item) {
        // The avatar URL comes from the evaluator's user id through AppCommonUtil.getImgUrl, and
        // the next line shows the same id as the display name.
        LoadImageUtil.loadRoundImage(_context,holder.cdFindViewById(R.id.lawyer_evaluate_header_img), AppCommonUtil.getImgUrl(item.getEvaluate_user_id()));
        holder.setText(R.id.lawyer_evaluate_name_tv,item.getEvaluate_user_id());
        holder.setText(R.id.lawyer_evaluate_content_tv,item.getEvaluate_content());
        // The time is shown exactly as the model's preformatted text, with no date handling done
        // here.
        holder.setText(R.id.lawyer_evaluate_time_tv,item.getEvaluate_time_text());
        RatingBar lawyer_rating = holder.cdFindViewById(R.id.lawyer_rating);
        // Every bind sets the rating, so recycled rows never show a stale score.
        lawyer_rating.setRating(item.getEvaluate_score());
    }
}
