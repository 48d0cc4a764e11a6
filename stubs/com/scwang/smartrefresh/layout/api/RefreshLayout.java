/*
 * Replacement for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout, not served by any
 * registry): the layout as the refresh and load-more listeners receive it.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Empty in this stub, unlike the library's interface, which declares finishRefresh, finishLoadmore
 * and the other layout calls.
 */
public interface RefreshLayout {
}
