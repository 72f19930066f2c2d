/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface (com.scwang.smartrefresh.layout),
 * which no reachable registry serves; written from this app's callers. The layout handed to the
 * refresh and load-more listeners.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a refresh started by a pull down. */
    RefreshLayout finishRefresh();

    /** Ends a load started by a pull up. */
    RefreshLayout finishLoadmore();

    boolean isRefreshing();

    boolean isLoading();
}
