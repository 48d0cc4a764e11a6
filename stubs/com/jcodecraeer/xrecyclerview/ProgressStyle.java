/*
 * Replacement for XRecyclerView (com.jcodecraeer.xrecyclerview, not served by any registry): the
 * loading-animation codes passed to setRefreshProgressStyle / setLoadingMoreProgressStyle.
 */
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {

    public static final int BallSpinFadeLoader = 22;
}
