/*
 * Replacement for MNImageBrowser (com.maning.imagebrowserlibrary, not served by any registry): told
 * of a long press on a picture in the browser screen.
 */
package com.maning.imagebrowserlibrary.listeners;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

public interface OnLongClickListener {

    void onLongClick(FragmentActivity activity, ImageView view, int position, String url);
}
