/*
 * View contract for loading, showing progress and showing errors. The int constants are codes, and
 * the two IntDef annotations limit loadingStyle and errMsgStyle to their own groups.
 */
package com.dalveria.mvp.common;

import android.support.annotation.IntDef;
import android.support.annotation.UiThread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MvpView {

    int LOADING_DIALOG = 1;
    int LOADING_STATE = 2;
    int NONE = 3;

    /**
     * Not part of either IntDef group, so it is used through the plain int refreshMode parameter.
     */
    int LOADING_REFRESH = 51;

    int ERROR_MSG_DIALOG = 17;
    int ERROR_MSG_OTHER = 18;
    int ERROR_MSG_TOAST = 19;

    @UiThread
    void loadData(boolean pullToRefresh);

    @UiThread
    void showLoading(@LoadingMethod int loadingStyle, boolean show, int refreshMode);

    @UiThread
    void showError(@showError int errMsgStyle, Throwable e, String message);

    /**
     * Source retention only, so the check is made by lint and tools and has no effect at runtime.
     */
    @IntDef({LOADING_DIALOG, LOADING_STATE, NONE})
    @Retention(RetentionPolicy.SOURCE)
    @interface LoadingMethod {
    }

    @IntDef({ERROR_MSG_DIALOG
            , ERROR_MSG_OTHER, ERROR_MSG_TOAST})
    @Retention(RetentionPolicy.SOURCE)
    @interface showError {
    }
}
