/*
 * Presenter contract: a view is attached, later detached with a retain flag, on the UI thread.
 */
package com.dalveria.mvp.common;

import android.support.annotation.UiThread;

public interface MvpPresenter<V extends MvpView> {

    /***
     * Set or attach the view to this presenter
     */
    @UiThread
    void attachView(V view);

    @UiThread
    void detachView(boolean retainInstance);
}
