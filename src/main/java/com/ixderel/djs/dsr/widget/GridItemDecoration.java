/*
 * getItemOffsets reserves mDivider pixels on the right and bottom of every cell, and onDraw fills
 * exactly those strips, so the two methods must change together. Cells in the last column and last
 * row get strips too, so the grid has lines on its right and bottom edges but none on its top or
 * left.
 */
package com.ixderel.djs.dsr.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as a line of dividerPx pixels below and to the right of every cell of a
 * grid.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int mDivider;
    private final Drawable mDrawable;

    public GridItemDecoration(int dividerPx, Drawable drawable) {
        mDivider = dividerPx;
        mDrawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mDivider, mDivider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs mDivider past the cell's right edge to fill the corner where
            // it meets the right strip. For example, a cell from x=0 to 100 with mDivider 2 gets a
            // bottom line from x=0 to 102.
            mDrawable.setBounds(child.getLeft(), child.getBottom(), child.getRight() + mDivider, child.getBottom() + mDivider);
            mDrawable.draw(c);
            mDrawable.setBounds(child.getRight(), child.getTop(), child.getRight() + mDivider, child.getBottom());
            mDrawable.draw(c);
        }
    }
}
