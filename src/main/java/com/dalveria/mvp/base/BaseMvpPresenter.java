/*
 * Gives a presenter a weakly held view plus a lazily built, key-sorted string map. A view is
 * attached, read through getView while it lives, and detached, which also empties the map. Because
 * the reference is weak, the presenter alone never keeps the view alive.
 */
package com.dalveria.mvp.base;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.dalveria.mvp.common.MvpPresenter;
import com.dalveria.mvp.common.MvpView;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class BaseMvpPresenter<V extends MvpView> implements MvpPresenter<V> {
    private Map<String, String> params = null;
    private WeakReference<V> mVWeakReference;

    @Override
    @UiThread
    public void attachView(V v) {
        mVWeakReference = new WeakReference<V>(v);
    }

    @UiThread
    public V getView() {
        // Null both before attachView and once the view is collected, so callers should check
        // isViewAttached or handle null.
        return mVWeakReference == null ? null : mVWeakReference.get();
    }

    @UiThread
    public boolean isViewAttached() {
        return mVWeakReference != null && mVWeakReference.get() != null;
    }

    @Override
    @UiThread
    public void detachView(boolean retainInstance) {
        if (mVWeakReference != null) {
            mVWeakReference.clear();
            mVWeakReference = null;
        }
        // The map is emptied on every detach, whatever retainInstance says, so values put in it
        // never outlive the attached view.
        getMaps().clear();
    }

    @NonNull
    protected Map<String, String> getMaps() {
        if (params == null) {
            // The comparator gives natural String order, so iteration is sorted by key, e.g. "a"
            // before "b". A null key would throw on compareTo.
            params = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String obj1, String obj2) {
                    return obj1.compareTo(obj2);
                }
            });
        }
        return params;
    }

}
