/*
 * Fragment lifecycle callbacks that a delegate receives, covering attach and detach, view creation
 * and destruction and activity creation, so a fragment can forward them the same way an activity
 * does.
 */
package com.dalveria.mvp.delegate.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalveria.mvp.common.MvpPresenter;
import com.dalveria.mvp.common.MvpView;

public interface FragmentMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {

    void onCreate(Bundle savedInstanceState);

    void onDestroyView();

    void onDestroy();

    void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    void onDetach();

    void onPause();

    void onStop();

    void onResume();

    void onStart();

    void onSaveInstanceState(Bundle outState);

    /**
     * Takes an Activity, which matches the older Fragment.onAttach(Activity) signature rather than
     * the Context one.
     */
    void onAttach(Activity activity);

    void onActivityCreated(Bundle savedInstanceState);

}
