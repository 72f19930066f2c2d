/*
 * Base activity that hands its lifecycle to an MVP delegate. Each callback runs the super method
 * first, then forwards to the same delegate, which is built on first use. The activity serves both
 * as the delegate's callback and as its view, supplying createPresenter, getMvpView and a
 * presenter slot the delegate can fill through setPresenter.
 */
package com.dalveria.mvp.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalveria.mvp.common.MvpPresenter;
import com.dalveria.mvp.common.MvpView;
import com.dalveria.mvp.delegate.MvpDelegateCallback;
import com.dalveria.mvp.delegate.activity.ActivityMvpDelegate;
import com.dalveria.mvp.delegate.activity.ActivityMvpDelegateImpl;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class MvpBaseActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends SupportActivity
        implements MvpView, MvpDelegateCallback<V, P> {

    protected P mPresenter;
    protected ActivityMvpDelegate mMvpDelegate;
    protected boolean retainInstance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate is normally the first lifecycle call here, so the delegate is usually built at
        // this point and then reused.
        getMvpdelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getMvpdelegate().onPause();
    }

    @Override
    @NonNull
    public abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpdelegate().onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMvpdelegate().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMvpdelegate().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getMvpdelegate().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getMvpdelegate().onRestart();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        getMvpdelegate().onContentChanged();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getMvpdelegate().onPostCreate(savedInstanceState);
    }

    /**
     * 子类调用mvp相关的方法都必须要用getMvpdelegate()
     */
    @NonNull
    protected ActivityMvpDelegate<V, P> getMvpdelegate() {
        if (mMvpDelegate == null) {
            // The activity is passed twice, as the Activity and as the MvpDelegateCallback, so the
            // delegate reaches this instance's presenter and view methods.
            mMvpDelegate = new ActivityMvpDelegateImpl(this, this, true);
        }
        return mMvpDelegate;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpdelegate().onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public P getPresenter() {
        // Returns whatever was last passed to setPresenter, so it stays null until that runs,
        // despite the NonNull mark.
        return mPresenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    @NonNull
    @Override
    public V getMvpView() {
        // The cast is unchecked, so a subclass must itself implement V; otherwise a wrong type
        // fails later where the result is used.
        return (V) this;
    }

}
