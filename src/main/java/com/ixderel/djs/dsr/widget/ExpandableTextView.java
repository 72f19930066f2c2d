/*
 * One flag, mCollapsed, holds the state, and apply() turns it into the text's line limit and the
 * button's selected state. onFinishInflate, setText and onClick each set or flip the flag and then
 * call apply, so the views and the flag stay in step. The two children are found only once
 * inflation finishes, so calling setText earlier throws NullPointerException.
 */
package com.ixderel.djs.dsr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows its first lines only until its button (R.id.expand_collapse) is tapped; the
 * text itself is the child R.id.expandable_text.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 3;
    private TextView mTextView;
    private ImageButton mButton;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTextView = findViewById(com.ixderel.djs.dsr.R.id.expandable_text);
        mButton = findViewById(com.ixderel.djs.dsr.R.id.expand_collapse);
        mButton.setOnClickListener(this);
        apply();
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
        // New text always starts collapsed, even if the user had expanded the previous text.
        mCollapsed = true;
        apply();
    }

    public CharSequence getText() {
        // Returns an empty string before inflation has found the text view, instead of failing.
        return mTextView == null ? "" : mTextView.getText();
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        apply();
    }

    private void apply() {
        mTextView.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        // Selected means expanded, so a state-list drawable on the button can switch its icon.
        mButton.setSelected(!mCollapsed);
    }
}
