/*
 * Replacement for PictureSelector (com.luck.picture.lib, not served by any registry): one picked
 * file. path is the picked content copied into the app's cache; compressPath is the compressed
 * (and, when asked, cropped) JPEG of a photo picked with compress(true), or whatever the caller set.
 * Serializable, as the callers hand lists of it on in intents.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
