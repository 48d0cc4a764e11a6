/*
 * Replacement for MaterialRefreshLayout (com.cjj, not served by any registry): wraps its content
 * view (the child given in the layout). It pulls the way the SmartRefreshLayout replacement does
 * (this project's own stub, reused): pulling down while the content is at its top refreshes and
 * calls the listener's onRefresh; with setLoadMore(true), pulling up at the content's end calls
 * onRefreshLoadMore. finishRefreshing / finishRefreshLoadMore close them.
 */
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialRefreshLayout extends SmartRefreshLayout {

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLoadmore(false);
    }

    public void setMaterialRefreshListener(final MaterialRefreshListener listener) {
        setOnRefreshListener(layout -> listener.onRefresh(this));
        setOnLoadmoreListener(layout -> listener.onRefreshLoadMore(this));
    }

    /** Whether pulling up at the end of the content loads more. */
    public void setLoadMore(boolean loadMore) {
        setEnableLoadmore(loadMore);
    }

    public void finishRefreshing() {
        finishRefresh();
    }

    public void finishRefreshLoadMore() {
        finishLoadmore();
    }
}
