/*
 * Replacement for MNImageBrowser (com.maning.imagebrowserlibrary, not served by any registry): told
 * of a tap on a picture in the browser screen (which then closes).
 */
package com.maning.imagebrowserlibrary.listeners;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

public interface OnClickListener {

    void onClick(FragmentActivity activity, ImageView view, int position, String url);
}
