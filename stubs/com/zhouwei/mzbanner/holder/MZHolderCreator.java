/*
 * Replacement for MZBannerView (com.zhouwei.mzbanner, not served by any registry): makes a new
 * holder for every page the banner creates.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
