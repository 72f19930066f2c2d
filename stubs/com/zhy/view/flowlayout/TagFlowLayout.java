/*
 * Stand-in for the flowlayout library's TagFlowLayout (com.zhy.view.flowlayout), which no reachable
 * registry serves; written from this app's callers. A FlowLayout whose children come from a
 * TagAdapter.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the shown tags with one view per item of adapter. */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            android.view.View tag = adapter.getView(this, i, adapter.getItem(i));
            addView(tag);
        }
    }
}
