/*
 * Fills a single-text row for each case type, showing its name and marking the selected one with
 * yellow text. A public flag controls whether the background follows the selection or stays gray.
 * The binding logic matches the region adapter, using the case-type name instead.
 */
package com.ixderel.djs.dsr.adapter.platform;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.platform.LawyerDorpCaseModel;

import java.util.List;

public class LawyerDorpCaseAdapter extends BaseRecyleAdapter<LawyerDorpCaseModel> {
    public LawyerDorpCaseAdapter(Context context, List<LawyerDorpCaseModel> dataSource) {
        super(context, R.layout.recycle_single_textview_layout, dataSource);
    }

    /**
     * While this is false, every row is gray whatever its selection. setBackgroundControl(true)
     * lets the background follow the selection.
     */
    public boolean mIsBackgroundControl = false;
    @Override
    protected void convert(BaseViewHolder holder, LawyerDorpCaseModel item) {
        TextView single_tv = holder.cdFindViewById(R.id.single_tv);
        single_tv.setText(item.getCt_name());
        single_tv.setTextColor(item.isSelect() ? ContextCompat.getColor(_context,R.color.app_pub_yellow):ContextCompat.getColor(_context,R.color.color2));
        if (mIsBackgroundControl){
            // Selected rows get colorgray and unselected rows get color1 only while the flag is
            // set.
            single_tv.setBackgroundColor(item.isSelect() ? ContextCompat.getColor(_context,R.color.colorgray):ContextCompat.getColor(_context,R.color.color1));
        }else{
            single_tv.setBackgroundColor(ContextCompat.getColor(_context,R.color.colorgray));
        }


    }

    /**
     * The new value applies only to rows bound after this call.
     */
    public void setBackgroundControl(boolean isControl){
        mIsBackgroundControl = isControl;
    }
}
