/*
 * BaseFragment whose layout holds the shared toolbar (layout base_toolbar: ids toolbar,
 * toolbar_title, toolbar_subtitle). Subclasses call super.onInitView first, then onBack() for a
 * back button and setToolbarTitle for the title.
 */
package com.like.longshaolib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;

public abstract class BaseToolbarFragment<P extends BasePresenter> extends BaseFragment<P> {

    protected Toolbar mToolbar;
    protected TextView mToolbarTitle;
    protected TextView mToolbarSubTitle;

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        mToolbarSubTitle = findViewById(R.id.toolbar_subtitle);
    }

    /** Shows the back button; a tap works like the back key. */
    protected void onBack() {
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mToolbar.setNavigationContentDescription(R.string.base_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
    }

    protected void setToolbarTitle(String title) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        } else {
            mToolbar.setTitle(title);
        }
    }
}
