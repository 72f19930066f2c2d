/*
 * Stand-in for SmartRefreshLayout 1.0.x's OnRefreshLoadmoreListener (com.scwang.smartrefresh.layout),
 * which no reachable registry serves; written from this app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {

    /** The content was pulled up past the footer: load the next page, then call finishLoadmore. */
    void onLoadmore(RefreshLayout refreshlayout);
}
