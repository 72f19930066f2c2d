/*
 * Overlay that stands in for a content view while data loads, showing one of four full-size pages:
 * an animated loading page, a no-network page, a fail page or an empty page. The caller must pass
 * the content view through setContentView first, because every public state method throws
 * otherwise. Each state method swaps visibility between the content view and this layout.
 * loading(true, n) starts two figures swinging in opposite directions; loading(false, n) then
 * either shows the empty page when n is 0 or plays a fade on a completion image and reveals the
 * content when it ends. The retry buttons on the fail and network pages return to the loading page
 * and notify the OnErrorClickListener.
 */
package com.ixderel.djs.dsr.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixderel.djs.dsr.R;

public class LoadStatusLayout extends FrameLayout implements View.OnClickListener {
    /**
     * 加载动画时间
     */
    private final long mDuration     = 1000;
    /**
     * 动画水平偏移量
     */
    private final float mXDelta      = 200;
    private ViewGroup   mLoadFail;// 加载失败
    private ViewGroup   mLoadNetwork;// 无网络链接
    private ViewGroup   mLoadLoading;// 加载中
    private ViewGroup   mLoadEmpty;// 加载数据为空
    private ImageView   mIvLoadLeft;// 加载动画 左边人物
    private ImageView   mIvLoadRight;// 加载动画 右边人物
    private ImageView   mIvLoadCompleted;// 加载完成
    /**
     * 内容View
     */
    private View              mContentView;
    /**
     * Built once in configAnimation: the left figure slides to -mXDelta pixels and the right to
     * +mXDelta, each reversing on repeat, while the alpha fade plays on the completion image.
     */
    private TranslateAnimation mAnimationLeft;
    private TranslateAnimation mAnimationRight;
    private AlphaAnimation     mAlphaAnimation;
    /**
     * 数据项个数
     */
    private int mDataSize = -1;

    /**
     * 网络情况下点击 按钮
     */
    private Button mBtnNetworkRefresh;
    /**
     * 加载失败情况下点击 按钮
     */
    private Button mBtnFailReset;

    /**
     * Receives retry taps; while it is null, the fail and network buttons do nothing.
     */
    private OnErrorClickListener mOnErrorClickListener;

    public LoadStatusLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public LoadStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must be called before any public state method; the layout only toggles this view's
     * visibility and never adds it as a child.
     */
    public void setContentView(View contentView) {
        this.mContentView = contentView;
    }

    public void setOnErrorClickListener(OnErrorClickListener onErrorClickListener) {
        this.mOnErrorClickListener = onErrorClickListener;
    }

    private void initView() {
        // 加载布局
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Pages and their buttons are built only when the inflater service is available, but the
        // animations are configured either way.
        if (mInflater != null) {
            // Inflated with attachToRoot false so that addCustomView can give each page
            // match-parent params and add it itself.
            mLoadLoading = (ViewGroup) mInflater.inflate(R.layout.layout_load_status_loading, this, false);
            mLoadNetwork = (ViewGroup) mInflater.inflate(R.layout.layout_load_status_network, this, false);
            mLoadFail = (ViewGroup) mInflater.inflate(R.layout.layout_load_status_fail, this, false);
            mLoadEmpty = (ViewGroup) mInflater.inflate(R.layout.layout_load_status_empty, this, false);

            addCustomView();
            // Clickable and focusable so that taps on the overlay are consumed by it rather than
            // reaching views beneath.
            setClickable(true);
            setFocusable(true);
            initLoadView();
            initLoadFailView();
            initLoadNetworkView();
        }
        // 加载动画
        configAnimation();
        // The overlay starts hidden until one of the state methods makes it visible.
        setVisibility(GONE);
    }

    /**
     * 添加自定义的布局效果
     */
    private void addCustomView() {
        // 自定义
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mLoadLoading.setLayoutParams(layoutParams);
        mLoadNetwork.setLayoutParams(layoutParams);
        mLoadFail.setLayoutParams(layoutParams);
        mLoadEmpty.setLayoutParams(layoutParams);
        // Every child must be a ViewGroup, because showView and hideView cast each child without
        // checking.
        addView(mLoadLoading);
        addView(mLoadNetwork);
        addView(mLoadFail);
        addView(mLoadEmpty);
        // 隐藏，默认
        hideView();
    }

    /**
     * 初始化加载动画 View
     */
    private void initLoadView() {
        if (mLoadLoading != null) {
            mIvLoadLeft = mLoadLoading.findViewById(R.id.iv_load_left);
            mIvLoadRight = mLoadLoading.findViewById(R.id.iv_load_right);
            mIvLoadCompleted = mLoadLoading.findViewById(R.id.iv_load_done);
        }
    }

    /**
     * 初始化加载失败时界面
     */
    private void initLoadFailView() {
        if (mLoadFail != null) {
            mBtnFailReset = mLoadFail.findViewById(R.id.btn_fail_reset);
            // Both retry buttons share this class's onClick, so they behave identically.
            mBtnFailReset.setOnClickListener(this);
        }
    }

    /**
     * 无网络界面
     */
    private void initLoadNetworkView() {
        if (mLoadNetwork != null) {
            mBtnNetworkRefresh = mLoadNetwork.findViewById(R.id.btn_network_refresh);
            mBtnNetworkRefresh.setOnClickListener(this);
        }
    }

    /**
     * 配置加载动画
     */
    private void configAnimation() {
        if (mAnimationLeft == null) {
            // Absolute pixel deltas: the figure moves from 0 to -200 px over 1000 ms with
            // acceleration, and REVERSE makes each repeat slide back, so an infinite count swings
            // it back and forth.
            mAnimationLeft = new TranslateAnimation(0, -mXDelta, 0, 0);
            mAnimationLeft.setRepeatMode(Animation.REVERSE);
            mAnimationLeft.setFillBefore(true);
            // With no fill after, the figure returns to its laid-out position once the animation
            // stops.
            mAnimationLeft.setFillAfter(false);
            mAnimationLeft.setDuration(mDuration);
            mAnimationLeft.setInterpolator(new AccelerateInterpolator());
        }
        if (mAnimationRight == null) {
            mAnimationRight = new TranslateAnimation(0, mXDelta, 0, 0);
            mAnimationRight.setRepeatMode(Animation.REVERSE);
            mAnimationRight.setFillBefore(true);
            mAnimationRight.setFillAfter(false);
            mAnimationRight.setDuration(mDuration);
            mAnimationRight.setInterpolator(new AccelerateInterpolator());
        }
        if (mAlphaAnimation == null) {
            // Fades the completion image from fully transparent to opaque over the same 1000 ms.
            mAlphaAnimation = new AlphaAnimation(0, 1);
            mAlphaAnimation.setFillBefore(true);
            mAlphaAnimation.setDuration(mDuration);
        }
    }

    /**
     * 加载中
     *
     * @param isLoading true =加载中
     */
    public void loading(boolean isLoading, int dataSize) {
        // Stored even when starting, because loadCompleted reads it later; for example,
        // loading(true, 3) followed by loading(false, 0) shows the empty page, since the later
        // call overwrites the size.
        mDataSize = dataSize;
        if (mContentView == null) {
            throw new RuntimeException("必须设置内容View");
        }
        if (isLoading) {
            mContentView.setVisibility(GONE);
            mIvLoadCompleted.setVisibility(GONE);
            setVisibility(VISIBLE);
            showView(mLoadLoading);
            // 执行动画
            mAnimationLeft.setRepeatCount(Animation.INFINITE);
            mAnimationRight.setRepeatCount(Animation.INFINITE);
            mIvLoadLeft.startAnimation(mAnimationLeft);
            mIvLoadRight.startAnimation(mAnimationRight);
        } else {// 加载结束
            loadCompleted();
        }
    }

    /**
     * 加载中结束，加载完成
     */
    private void loadCompleted() {
        if (mContentView == null) {
            throw new RuntimeException("必须设置内容View");
        }
        // Only exactly 0 counts as empty; the default -1 or any positive size goes through the
        // completion fade, so loading(false, 5) fades the image and then reveals the content.
        if (mDataSize == 0) {
            loadEmpty();
        } else {
            //重置
            mContentView.setVisibility(GONE);
            mIvLoadCompleted.setVisibility(GONE);
            // 动画效果
            mAnimationLeft.setRepeatCount(1);
            mAnimationRight.setRepeatCount(1);

            mIvLoadCompleted.startAnimation(mAlphaAnimation);
            // The listener carries the hand-off: the image's visibility follows the fade, and the
            // fade's end cancels every animation and calls loadSuccess to reveal the content.
            mAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mIvLoadCompleted.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mIvLoadCompleted.setVisibility(GONE);
                    cancelAnimation();
                    loadSuccess();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * 加载空数据显示
     */
    public void loadEmpty() {
        if (mContentView == null) {
            throw new RuntimeException("必须设置内容View");
        }
        // Stops any running loading or fade animation before switching to the empty page.
        cancelAnimation();
        mContentView.setVisibility(GONE);
        setVisibility(VISIBLE);
        showView(mLoadEmpty);
    }

    /**
     * 加载成功 显示原始界面
     */
    public void loadSuccess() {
        if (mContentView == null) {
            throw new RuntimeException("必须设置内容View");
        }
        // Hides the overlay as a whole and leaves the pages' own visibility unchanged.
        setVisibility(GONE);
        mContentView.setVisibility(VISIBLE);
    }

    /**
     * 加载失败
     */
    public void loadFail() {
        if (mContentView == null) {
            throw new RuntimeException("必须设置内容View");
        }
        mContentView.setVisibility(GONE);
        setVisibility(VISIBLE);
        showView(mLoadFail);
    }

    /**
     * 网络情况
     */
    public void loadNetwork() {
        if (mContentView == null) {
            throw new RuntimeException("必须设置内容View");
        }
        mContentView.setVisibility(GONE);
        setVisibility(VISIBLE);
        showView(mLoadNetwork);
    }

    /**
     * 停止动画 View
     */
    private void cancelAnimation() {
        // A null image view or animation raises a RuntimeException here, which is caught and
        // printed so that the caller continues.
        try {
            mIvLoadLeft.clearAnimation();
            mIvLoadRight.clearAnimation();
            mIvLoadCompleted.clearAnimation();
            mAnimationLeft.cancel();
            mAnimationRight.cancel();
            mAlphaAnimation.cancel();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示一个
     *
     * @param viewGroup viewGroup
     */
    private void showView(ViewGroup viewGroup) {
        // Pages are matched by view id, so a page becomes visible together with any other child
        // that has the same id; every other child is set to GONE.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewGroup vg = (ViewGroup) getChildAt(i);
            if (viewGroup.getId() == vg.getId()) {
                vg.setVisibility(VISIBLE);
            } else {
                vg.setVisibility(GONE);
            }
        }
    }

    /**
     * 隐藏所有
     */
    private void hideView() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewGroup vg = (ViewGroup) getChildAt(i);
            vg.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored; with one, the loading page is shown before the
        // listener starts the retry.
        if (mOnErrorClickListener != null) {
            showView(mLoadLoading);
            mOnErrorClickListener.onErrorClick();
        }
    }
}
