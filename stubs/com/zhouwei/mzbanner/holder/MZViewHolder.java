/*
 * Replacement for MZBannerView (com.zhouwei.mzbanner, not served by any registry): builds and fills
 * one banner page.
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    /** The page's view, made once for each page the banner creates. */
    View createView(Context context);

    /** Shows the item at this position of the banner's list in the view createView made. */
    void onBind(Context context, int position, T data);
}
