/*
 * Item tap listener for a RecyclerView whose adapter is a BaseRecyleAdapter: a single tap on a row
 * reports the adapter, the row's view and its adapter position.
 */
package com.like.longshaolib.adapter.rvhelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.like.longshaolib.adapter.BaseRecyleAdapter;

/**
 * Every touch on the list passes through onInterceptTouchEvent, but that method never claims the
 * gesture, so rows keep their own clicks and the list still scrolls.
 */
public abstract class OnRecycleItemClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * Built on the first intercepted touch from that RecyclerView's context and then reused, so
     * the tap callback keeps the RecyclerView of that first call.
     */
    private GestureDetector gestureDetector;

    public abstract void onItemClick(BaseRecyleAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull final RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    View child = rv.findChildViewUnder(event.getX(), event.getY());
                    // The tap landed between rows or below the last one.
                    if (child == null) {
                        return false;
                    }
                    int position = rv.getChildAdapterPosition(child);
                    // A row that is being removed, or one whose adapter changed before the next
                    // layout pass, has no adapter position.
                    if (position == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    // The adapter must be a BaseRecyleAdapter, or this cast throws
                    // ClassCastException on the tap.
                    onItemClick((BaseRecyleAdapter) rv.getAdapter(), child, position);
                    return true;
                }
            });
        }
        // The detector is fed the whole down, move and up sequence so it can tell a single tap
        // from a scroll.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
