/*
 * Activity delegate: onCreate builds the presenter through the callback, stores it there and
 * attaches the view; onDestroy detaches it. The other callbacks have nothing to do.
 */
package com.dalveria.mvp.delegate.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dalveria.mvp.common.MvpPresenter;
import com.dalveria.mvp.common.MvpView;
import com.dalveria.mvp.delegate.MvpDelegateCallback;

/**
 * The callback is normally the activity itself. Unlike the fragment delegate, this class never
 * clears the stored presenter.
 */
public class ActivityMvpDelegateImpl<V extends MvpView, P extends MvpPresenter<V>>
        implements ActivityMvpDelegate<V, P> {

    private final Activity activity;
    private final MvpDelegateCallback<V, P> callback;
    /**
     * Decides the argument passed to detachView. It is true only when this flag is set and the
     * activity is going away for a configuration change. Example: a rotation with the flag true
     * gives detachView(true); finishing the activity, or the flag being false, gives
     * detachView(false).
     */
    private final boolean keepPresenterInstance;

    public ActivityMvpDelegateImpl(Activity activity, MvpDelegateCallback<V, P> callback,
                                   boolean keepPresenterInstance) {
        this.activity = activity;
        this.callback = callback;
        this.keepPresenterInstance = keepPresenterInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // There is no check for an existing presenter, so every onCreate, including the one after
        // a rotation, builds a new presenter and attaches the view to it.
        P presenter = callback.createPresenter();
        // The result is stored before the null check, so a null from createPresenter also ends up
        // as the stored presenter, and nothing is attached.
        callback.setPresenter(presenter);
        if (presenter != null) {
            presenter.attachView(callback.getMvpView());
        }
    }

    @Override
    public void onDestroy() {
        P presenter = callback.getPresenter();
        if (presenter != null) {
            presenter.detachView(keepPresenterInstance && activity.isChangingConfigurations());
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onContentChanged() {
    }
}
