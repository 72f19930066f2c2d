/*
 * Fills each row of the detail-page evaluation list from one evaluation model, showing a round
 * avatar, the evaluator's name, the evaluation text and a star rating. BaseRecyleAdapter inflates
 * the row layout passed to the constructor and calls convert once per bound row.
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

public class LawyerDeatilEvaluateListAdapter extends BaseRecyleAdapter<LawyerEvaluateShortModel> {


    public LawyerDeatilEvaluateListAdapter(Context context, List<LawyerEvaluateShortModel> dataSource) {
        super(context, R.layout.recycle_lawyer_evaluate_item_layout, dataSource);
    }

    @Override
    protected void convert(BaseViewHolder holder, LawyerEvaluateShortModel item) {
        // The avatar URL is built from the evaluator's user id, and the next line shows that same
        // id as the name.
        LoadImageUtil.loadRoundImage(_context,holder.cdFindViewById(R.id.lawyer_evaluate_header_img), AppCommonUtil.getImgUrl(item.getEvaluate_user_id()));
        holder.setText(R.id.lawyer_evaluate_name_tv,item.getEvaluate_user_id());
        holder.setText(R.id.lawyer_evaluate_content_tv,item.getEvaluate_content());
        RatingBar lawyer_rating = holder.cdFindViewById(R.id.lawyer_rating);
        // The star rating is set on every bind, so a recycled row never keeps the previous
        // evaluator's rating.
        lawyer_rating.setRating(item.getEvaluate_score());
    }
}
