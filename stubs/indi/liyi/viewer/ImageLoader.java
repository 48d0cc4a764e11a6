/*
 * Replacement for ImageViewer (indi.liyi.viewer, not served by any registry): the picture loader a
 * viewer hands each image to; the app's subclass loads it into the view it is given. No viewer of
 * this library is used by the app, so the callback carries nothing here.
 */
package indi.liyi.viewer;

import android.widget.ImageView;

public abstract class ImageLoader {

    /** Handed to displayImage with each picture. */
    public interface LoadCallback {
    }

    public abstract void displayImage(Object src, ImageView imageView, LoadCallback callback);
}
