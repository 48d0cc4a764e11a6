/*
 * Replacement for PictureSelector (com.luck.picture.lib, not served by any registry): the kinds of
 * media the picker is opened for.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** openGallery(ofImage()) picks photos. */
    public static int ofImage() {
        return 1;
    }

    /** openGallery(ofVideo()) picks videos. */
    public static int ofVideo() {
        return 2;
    }
}
