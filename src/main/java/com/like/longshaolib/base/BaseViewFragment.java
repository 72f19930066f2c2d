/*
 * Holds the root view of a BaseFragment and finds views in it. It is not generic so that
 * findViewById stays generic (no cast needed) also in subclasses that extend BaseFragment or
 * BaseToolbarFragment without a type argument.
 */
package com.like.longshaolib.base;

import android.support.annotation.IdRes;
import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseViewFragment extends SupportFragment {

    protected View mRootView;

    public <T extends View> T findViewById(@IdRes int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }
}
