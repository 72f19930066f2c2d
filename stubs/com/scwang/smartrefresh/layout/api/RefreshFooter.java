/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshFooter (com.scwang.smartrefresh.layout), which no
 * reachable registry serves; written from this app's callers. The view shown below the content
 * while it is pulled up and while more is loaded.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** The pull went past (true) or back under (false) the distance that starts a load. */
    void onPulling(boolean releaseToLoad);

    void onLoading();

    void onFinish(boolean success);
}
