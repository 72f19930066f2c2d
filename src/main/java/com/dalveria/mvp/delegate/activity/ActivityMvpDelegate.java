/*
 * Activity lifecycle callbacks that a delegate receives. MvpBaseActivity forwards each of them
 * after its own super call.
 */
package com.dalveria.mvp.delegate.activity;

import android.os.Bundle;

import com.dalveria.mvp.common.MvpPresenter;
import com.dalveria.mvp.common.MvpView;

public interface ActivityMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {

    void onCreate(Bundle savedInstanceState);

    void onPause();

    void onDestroy();

    void onStop();

    void onResume();

    void onStart();

    void onSaveInstanceState(Bundle outState);

    void onPostCreate(Bundle savedInstanceState);

    void onRestart();

    void onContentChanged();

}
