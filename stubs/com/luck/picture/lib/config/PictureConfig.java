/*
 * Replacement for PictureSelector (com.luck.picture.lib, not served by any registry): the request
 * code the callers pass to forResult and match in onActivityResult.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** The picker's usual request code (the callers also write it as the literal 188). */
    public static final int CHOOSE_REQUEST = 188;
}
