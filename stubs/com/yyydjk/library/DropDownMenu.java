/*
 * Stand-in for the DropDownMenu library (com.yyydjk.library), which no reachable registry serves;
 * written from this app's callers. A row of tabs over a content view: tapping a tab drops its
 * popup view over the content (with a dimmed backdrop), tapping it again, another tab's popup
 * or the backdrop, or calling closeMenu(), closes it.
 */
package com.yyydjk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Keeps the tab bar above a frame that stacks the content, a dimming mask and the popups, and
 * opens or closes a popup at once by switching visibility, unlike the library, which slides the
 * popup in and out and fades the mask. The XML attributes the library reads for colours, text
 * size, tab icons and menu height are ignored here, so the colours are fixed and the tabs carry no
 * arrow icons.
 */
public class DropDownMenu extends LinearLayout {

    private static final int TEXT_COLOR = 0xff333333;
    private static final int TEXT_SELECTED_COLOR = 0xffe6a23c;

    private final LinearLayout mTabBar;
    private final FrameLayout mContainer;
    private final View mMask;
    private final FrameLayout mPopupContainer;
    /** The tab whose popup is open, or -1. */
    private int mCurrentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        mTabBar.setBackgroundColor(0xffffffff);
        addView(mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(0xffdddddd);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMask = new View(context);
        mMask.setBackgroundColor(0x88888888);
        mMask.setVisibility(GONE);
        mMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        mPopupContainer = new FrameLayout(context);
        mPopupContainer.setVisibility(GONE);
    }

    /** Builds one tab per text; tab i opens popupViews.get(i); contentView fills the rest. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        mTabBar.removeAllViews();
        mContainer.removeAllViews();
        mPopupContainer.removeAllViews();
        mCurrentTab = -1;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextColor(TEXT_COLOR);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(index);
                }
            });
            mTabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            mPopupContainer.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mContainer.addView(contentView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContainer.addView(mMask, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContainer.addView(mPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void switchMenu(int index) {
        if (mCurrentTab == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < mPopupContainer.getChildCount(); i++) {
            mPopupContainer.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            ((TextView) mTabBar.getChildAt(i)).setTextColor(i == index ? TEXT_SELECTED_COLOR : TEXT_COLOR);
        }
        mPopupContainer.setVisibility(VISIBLE);
        mMask.setVisibility(VISIBLE);
        mCurrentTab = index;
    }

    /** Closes the open popup, if any. */
    public void closeMenu() {
        if (mCurrentTab == -1) {
            return;
        }
        mPopupContainer.getChildAt(mCurrentTab).setVisibility(GONE);
        ((TextView) mTabBar.getChildAt(mCurrentTab)).setTextColor(TEXT_COLOR);
        mPopupContainer.setVisibility(GONE);
        mMask.setVisibility(GONE);
        mCurrentTab = -1;
    }

    /** Whether a popup is open. */
    public boolean isShowing() {
        return mCurrentTab != -1;
    }
}
