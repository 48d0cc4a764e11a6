/*
 * Replacement for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout, not served by any
 * registry): what the refresh and load-more listeners receive to end their loading.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    RefreshLayout setEnableLoadmore(boolean enable);

    boolean autoRefresh();

    boolean isRefreshing();
}
