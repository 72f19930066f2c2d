/*
 * Fragment delegate: the presenter is built, stored and attached once the fragment's view exists
 * (the fragment is attached to its activity by then), and detached when the fragment is destroyed.
 */
package com.dalveria.mvp.delegate.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalveria.mvp.common.MvpPresenter;
import com.dalveria.mvp.common.MvpView;
import com.dalveria.mvp.delegate.MvpDelegateCallback;

/**
 * The callback is the fragment. The presenter lives from the first onViewCreated to onDestroy; the
 * delegate's onDestroyView and onDetach do nothing.
 */
public class FragmentMvpDelegateImpl<V extends MvpView, P extends MvpPresenter<V>>
        implements FragmentMvpDelegate<V, P> {

    private final MvpDelegateCallback<V, P> callback;

    public FragmentMvpDelegateImpl(MvpDelegateCallback<V, P> callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // onViewCreated runs again each time the fragment's view is recreated. Because the
        // presenter survives onDestroyView, this guard makes createPresenter and attachView run
        // only once per presenter.
        if (callback.getPresenter() != null) {
            return;
        }
        P presenter = callback.createPresenter();
        // Stored before attachView, so getPresenter already returns it while the view is being
        // attached.
        callback.setPresenter(presenter);
        if (presenter != null) {
            presenter.attachView(callback.getMvpView());
        }
    }

    @Override
    public void onDestroy() {
        P presenter = callback.getPresenter();
        if (presenter != null) {
            // Always passes false, with no check for a configuration change. Clearing the stored
            // presenter afterwards makes getPresenter return null and makes a repeated onDestroy
            // do nothing.
            presenter.detachView(false);
            callback.setPresenter(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDetach() {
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
    public void onAttach(Activity activity) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    }
}
