package com.ixderel.djs.dsr.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps a gap of dividerPx pixels, painted in one colour, between the cells of a grid and around
 * its outer edge; the span count is read from the RecyclerView's GridLayoutManager.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mDivider;
    private final Paint mPaint = new Paint();

    public GridDividerItemDecoration(int dividerPx, int color) {
        mDivider = dividerPx;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // each column gives up the same width, so the cells stay equally wide
        outRect.left = mDivider - column * mDivider / spanCount;
        outRect.right = (column + 1) * mDivider / spanCount;
        outRect.top = position < spanCount ? mDivider : 0;
        outRect.bottom = mDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect r = new Rect();
            parent.getDecoratedBoundsWithMargins(child, r);
            c.drawRect(r.left, r.top, r.right, child.getTop(), mPaint);
            c.drawRect(r.left, child.getBottom(), r.right, r.bottom, mPaint);
            c.drawRect(r.left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), r.right, child.getBottom(), mPaint);
        }
    }
}
