/*
 * Replacement for MNImageBrowser (com.maning.imagebrowserlibrary, not served by any registry): how
 * the browser loads one picture; the app gives its own (Glide based) engine.
 */
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
