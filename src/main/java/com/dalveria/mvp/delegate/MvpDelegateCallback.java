/*
 * What an MVP delegate needs from its activity or fragment: a way to build the presenter, a slot
 * to keep it in, and the view to attach to it.
 */
package com.dalveria.mvp.delegate;

import android.support.annotation.NonNull;

import com.dalveria.mvp.common.MvpPresenter;
import com.dalveria.mvp.common.MvpView;

public interface MvpDelegateCallback<V extends MvpView, P extends MvpPresenter<V>> {

    @NonNull
    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    @NonNull
    V getMvpView();
}
