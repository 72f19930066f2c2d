/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
 * no reachable registry serves; written from this app's callers. A layout around one content view:
 * dragging the content down past the header, when the content cannot scroll further up, calls
 * onRefresh; dragging it up past the footer, when it cannot scroll further down and load-more is
 * enabled, calls onLoadmore. The header or footer stays shown until finishRefresh/finishLoadmore.
 * A header or footer given as an XML child is used; otherwise a ClassicsHeader/ClassicsFooter.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Moves the content by half the finger's travel and lays the header just above it and the footer
 * just below it, all from the one signed offset mSpinner. Releasing past the larger of the
 * header's or footer's height and 40dp calls onRefresh or onLoadmore and holds that view shown;
 * finishRefresh or finishLoadmore then animates the offset back to zero over 250ms. XML attributes
 * given to it are ignored, unlike the library, which reads its own attributes for options such as
 * load-more.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int DRAG_NONE = 0, DRAG_DOWN = 1, DRAG_UP = 2;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;

    /** How far the content is moved: positive while pulled down, negative while pulled up. */
    private int mSpinner;
    private int mDrag = DRAG_NONE;
    private float mTouchY;
    private final int mTouchSlop;
    private final int mMinTrigger;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinTrigger = (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    /** Ends the refresh after delayed milliseconds; success chooses the header's last text. */
    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mRefreshing) {
                    mRefreshing = false;
                    if (mHeader != null) {
                        mHeader.onFinish(success);
                    }
                    animateSpinner(0);
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (mLoading) {
            mLoading = false;
            if (mFooter != null) {
                mFooter.onFinish(true);
            }
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContent) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mSpinner;
        int contentHeight = b - t - getPaddingTop() - getPaddingBottom();
        if (mContent != null && mContent.getVisibility() != GONE) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
            contentHeight = mContent.getMeasuredHeight();
        }
        if (mHeader != null) {
            View v = mHeader.getView();
            v.layout(left, top - v.getMeasuredHeight(), left + v.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            int bottom = top + contentHeight;
            v.layout(left, bottom, left + v.getMeasuredWidth(), bottom + v.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDrag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDrag = DRAG_NONE;
                break;
            default:
                break;
        }
        return mDrag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDrag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_NONE) {
                    startDragIfPulled(ev.getY());
                }
                if (mDrag != DRAG_NONE) {
                    moveSpinner((ev.getY() - mTouchY) * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDrag != DRAG_NONE) {
                    release();
                }
                mDrag = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    private void startDragIfPulled(float y) {
        if (mDrag != DRAG_NONE || mRefreshing || mLoading) {
            return;
        }
        float dy = y - mTouchY;
        if (dy > mTouchSlop && mRefreshListener != null && !canScroll(mContent, -1)) {
            mDrag = DRAG_DOWN;
            mTouchY = y;
        } else if (dy < -mTouchSlop && mEnableLoadmore && mLoadmoreListener != null && !canScroll(mContent, 1)) {
            mDrag = DRAG_UP;
            mTouchY = y;
        }
    }

    /** Whether view, or a shown view inside it, can still scroll in direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void moveSpinner(float offset) {
        int spinner = (int) (mDrag == DRAG_DOWN ? Math.max(0, offset) : Math.min(0, offset));
        if (mDrag == DRAG_DOWN && mHeader != null) {
            mHeader.onPulling(spinner >= headerTrigger());
        } else if (mDrag == DRAG_UP && mFooter != null) {
            mFooter.onPulling(-spinner >= footerTrigger());
        }
        setSpinner(spinner);
    }

    private void release() {
        if (mDrag == DRAG_DOWN && mSpinner >= headerTrigger()) {
            mRefreshing = true;
            mHeader.onRefreshing();
            animateSpinner(mHeader.getView().getMeasuredHeight());
            mRefreshListener.onRefresh(this);
        } else if (mDrag == DRAG_UP && -mSpinner >= footerTrigger()) {
            mLoading = true;
            mFooter.onLoading();
            animateSpinner(-mFooter.getView().getMeasuredHeight());
            mLoadmoreListener.onLoadmore(this);
        } else {
            animateSpinner(0);
        }
    }

    private int headerTrigger() {
        return mHeader == null ? mMinTrigger : Math.max(mMinTrigger, mHeader.getView().getMeasuredHeight());
    }

    private int footerTrigger() {
        return mFooter == null ? mMinTrigger : Math.max(mMinTrigger, mFooter.getView().getMeasuredHeight());
    }

    private void setSpinner(int spinner) {
        if (spinner != mSpinner) {
            mSpinner = spinner;
            requestLayout();
        }
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target).setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
