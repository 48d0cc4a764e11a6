/*
 * Replacement for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout, not served by any
 * registry): told when the user pulled down far enough to refresh, or autoRefresh() ran.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
