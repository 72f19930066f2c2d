/*
 * Presenter of the longshaolib screens. BaseFragment attaches it with its activity (used as the
 * context of request dialogs) and itself as the view, before the fragment's onInitView runs, and
 * detaches it in onDestroy. The view is held weakly.
 */
package com.like.longshaolib.base;

import android.content.Context;

import java.lang.ref.WeakReference;

public class BasePresenter<V> {

    protected Context context;
    private WeakReference<V> mViewRef;

    public void attachView(Context context, V view) {
        this.context = context;
        this.mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }
}
