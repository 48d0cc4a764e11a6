/*
 * Replacement for the Qiniu upload SDK (com.qiniu.android): options of one upload. The app passes
 * none (null), so none are offered.
 */
package com.qiniu.android.storage;

public final class UploadOptions {
}
