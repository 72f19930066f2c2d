/*
 * Fragment counterpart of MvpBaseActivity on Fragmentation's SupportFragment. onCreateView inflates
 * getLayoutResource() into mView; each lifecycle callback runs super first and then the fragment
 * delegate, which builds and attaches the presenter in onViewCreated, so a subclass that overrides
 * onViewCreated finds mPresenter set once super returns. The presenter is detached in onDestroy.
 */
package com.dalveria.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalveria.mvp.common.MvpPresenter;
import com.dalveria.mvp.common.MvpView;
import com.dalveria.mvp.delegate.MvpDelegateCallback;
import com.dalveria.mvp.delegate.fragment.FragmentMvpDelegate;
import com.dalveria.mvp.delegate.fragment.FragmentMvpDelegateImpl;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * V is the view type handed to the presenter and P the presenter type. getMvpView returns this as
 * V, so a concrete subclass must implement V itself.
 */
public abstract class MvpBaseFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends SupportFragment
        implements MvpView, MvpDelegateCallback<V, P> {

    /**
     * Written only by the delegate through setPresenter. It is null until the first onViewCreated
     * and is null again after onDestroy, so code that runs earlier or later must not rely on it.
     */
    protected P mPresenter;
    /**
     * Root view inflated in onCreateView; the same object arrives as the view argument of
     * onViewCreated.
     */
    protected View mView;
    protected FragmentMvpDelegate<V, P> mMvpDelegate;

    /**
     * Layout id that onCreateView inflates; it must name a layout resource.
     */
    protected abstract int getLayoutResource();

    @Override
    @NonNull
    public abstract P createPresenter();

    /**
     * Creates the delegate on first use. Every lifecycle callback goes through here, so it does
     * not matter which callback runs first (normally onAttach). This fragment is the delegate's
     * callback for building, storing and reading the presenter.
     */
    @NonNull
    protected FragmentMvpDelegate<V, P> getMvpDelegate() {
        if (mMvpDelegate == null) {
            mMvpDelegate = new FragmentMvpDelegateImpl<>(this);
        }
        return mMvpDelegate;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        mView = inflater.inflate(getLayoutResource(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs before the delegate. If the view is recreated later (for example after
        // onDestroyView on the back stack), the delegate sees that a presenter already exists and
        // keeps it instead of building a second one.
        getMvpDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The delegate's onAttach takes an Activity, so a context that is not an Activity is not
        // forwarded.
        if (context instanceof Activity) {
            getMvpDelegate().onAttach((Activity) context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Here the delegate detaches the presenter with false and clears mPresenter to null.
        getMvpDelegate().onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getMvpDelegate().onDetach();
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    @NonNull
    @Override
    public V getMvpView() {
        // Unchecked cast: nothing checks at this point that the subclass implements V.
        return (V) this;
    }
}
