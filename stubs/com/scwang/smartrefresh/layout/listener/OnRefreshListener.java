/*
 * Stand-in for SmartRefreshLayout 1.0.x's OnRefreshListener (com.scwang.smartrefresh.layout), which
 * no reachable registry serves; written from this app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** The content was pulled down past the header: reload it, then call finishRefresh. */
    void onRefresh(RefreshLayout refreshlayout);
}
