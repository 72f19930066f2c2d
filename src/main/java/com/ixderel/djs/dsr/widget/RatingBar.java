/*
 * The rating lives in mRating, which setStar keeps within 0 to 5. onTouchEvent turns a touch's x
 * position into a new rating, and onDraw paints five grey stars with the orange fill clipped to
 * the rating. The listener fires only for touches that change the rating, never for setStar calls
 * from code, and touch does nothing unless the view is clickable.
 */
package com.ixderel.djs.dsr.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars; a touch sets the rating from where it lands, rounded up to a half or a whole star
 * according to the step size, and reports it to the listener.
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;

    public enum StepSize {
        Half, Full
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mRating;
    private StepSize mStepSize = StepSize.Full;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyPaint.setColor(0xFFDDDDDD);
        mFullPaint.setColor(0xFFF5A623);
    }

    public void setStar(float star) {
        // Clamps to the 0 to 5 range, so setStar(7) shows five full stars and setStar(-1) none. A
        // fraction such as 3.3 is kept as it is and drawn as 30 % of the fourth star, whatever the
        // step size.
        mRating = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setStepSize(StepSize stepSize) {
        mStepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star asks for a square of 28 dp, so the wanted size is 140 dp by 28 dp, which
        // resolveSize lets the parent's measure spec cap or override.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view that is not clickable is display-only. A view not yet laid out has width 0, which
        // would leave the division below undefined. Both cases fall back to View's default
        // handling.
        if (!isClickable() || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // Maps x to a position counted in stars: on a view 500 px wide, a touch at x=230 gives
            // 2.3.
            float raw = event.getX() * STAR_COUNT / getWidth();
            // Rounds up, so any touch inside a star counts that star. With Full, 2.3 becomes 3.
            // With Half, it becomes ceil(4.6)/2 = 2.5. A touch at x=0 gives 0.
            float star = mStepSize == StepSize.Half ? (float) Math.ceil(raw * 2) / 2 : (float) Math.ceil(raw);
            // Clamped again because move and up events can land left of or beyond the view, giving
            // x below 0 or above the width.
            star = Math.max(0, Math.min(STAR_COUNT, star));
            if (star != mRating) {
                setStar(star);
                if (mListener != null) {
                    mListener.onRatingChange(star);
                }
            }
        }
        // Returns true for every event, cancel included, so the view keeps receiving the rest of
        // the gesture after ACTION_DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        // The radius is 90 % of half the smaller of the cell width and the height, which leaves a
        // small gap between neighbouring stars.
        float r = Math.min(cell, getHeight()) / 2f * 0.9f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = cell * i + cell / 2f;
            float cy = getHeight() / 2f;
            buildStar(cx, cy, r);
            canvas.drawPath(mStar, mEmptyPaint);
            // Share of star i to fill. With a rating of 2.5, stars 0 and 1 get 1, star 2 gets 0.5,
            // and stars 3 and 4 get 0.
            float fill = Math.max(0, Math.min(1, mRating - i));
            if (fill > 0) {
                canvas.save();
                // Clips to the left part of the star's bounding square, so the orange covers that
                // share of the star's width.
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                canvas.drawPath(mStar, mFullPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        mStar.reset();
        // Ten points, 36 degrees apart, alternate between the outer radius r (even k) and the
        // inner radius 0.45 r. They start at -90 degrees, so the first tip points straight up.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (Math.cos(angle) * radius);
            float y = cy + (float) (Math.sin(angle) * radius);
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
