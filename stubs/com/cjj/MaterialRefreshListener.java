/*
 * Replacement for MaterialRefreshLayout (com.cjj, not served by any registry): told when the user
 * pulled down to refresh, or (with load-more on) pulled up at the end to load more.
 */
package com.cjj;

public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** Nothing by default: a listener that loads more overrides it. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
