/*
 * Replacement for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout, not served by any
 * registry): told when the user pulled up past the end of the content far enough to load more.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
