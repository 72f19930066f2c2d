/*
 * Fills a single-text row for each region, marking the selected region in yellow text. A boolean
 * flag chooses how the background is painted. With the flag off, every row gets the gray
 * background. With the flag on, the background also reflects the selection.
 */
package com.ixderel.djs.dsr.adapter.platform;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.common.RegionModel;

import java.util.List;

/**
 * Uses the shared single-text row layout, which holds a single view with the id single_tv.
 */
public class LawyerDorpAreAdapter extends BaseRecyleAdapter<RegionModel> {
    public LawyerDorpAreAdapter(Context context, List<RegionModel> dataSource) {
        super(context, R.layout.recycle_single_textview_layout, dataSource);
    }

    /**
     * Defaults to false, so every row gets the gray background until setBackgroundControl(true)
     * is called.
     */
    public boolean mIsBackgroundControl = false;
    @Override
    protected void convert(BaseViewHolder holder, RegionModel item) {
        TextView single_tv = holder.cdFindViewById(R.id.single_tv);
        single_tv.setText(item.getName());
        // Text colour depends only on isSelect(): app_pub_yellow when it is true, color2 when it
        // is false.
        single_tv.setTextColor(item.isSelect() ? ContextCompat.getColor(_context,R.color.app_pub_yellow):ContextCompat.getColor(_context,R.color.color2));
        if (mIsBackgroundControl){
            // With control on, a selected region gets colorgray and any other region gets color1,
            // so the chosen row stands out.
            single_tv.setBackgroundColor(item.isSelect() ? ContextCompat.getColor(_context,R.color.colorgray):ContextCompat.getColor(_context,R.color.color1));
        }else{
            single_tv.setBackgroundColor(ContextCompat.getColor(_context,R.color.colorgray));
        }

    }

    /**
     * convert reads the flag only while binding, so rows already on screen keep their old
     * background until they are bound again.
     */
    public void setBackgroundControl(boolean isControl){
        mIsBackgroundControl = isControl;
    }
}
