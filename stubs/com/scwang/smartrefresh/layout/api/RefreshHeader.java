/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshHeader (com.scwang.smartrefresh.layout), which no
 * reachable registry serves; written from this app's callers. The view shown above the content
 * while it is pulled down and while it refreshes.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** The pull went past (true) or back under (false) the distance that starts a refresh. */
    void onPulling(boolean releaseToRefresh);

    void onRefreshing();

    void onFinish(boolean success);
}
