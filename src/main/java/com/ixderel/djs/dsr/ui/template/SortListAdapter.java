/*
 * Shows template categories in a recycler list: the base adapter inflates item_template_sort for
 * each row and calls convert once per TemplateType to put its gtype_name into the row's text view.
 */
package com.ixderel.djs.dsr.ui.template;

import android.content.Context;

import com.like.longshaolib.adapter.BaseRecyleAdapter;
import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.ui.template.model.TemplateType;

import java.util.List;

/**
 * 文档模版分类列表适配器
 */
public class SortListAdapter extends BaseRecyleAdapter<TemplateType> {

    public SortListAdapter(Context mContext, List<TemplateType> mData) {
        super(mContext, R.layout.item_template_sort, mData);
    }

    @Override
    protected void convert(BaseViewHolder holder, TemplateType item) {

        holder.setText(R.id.tv_template_sort_content, item.getGtype_name());

    }
}
