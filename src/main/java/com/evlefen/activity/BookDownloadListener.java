/*
 * Callbacks for one download: start, float progress, success with a file path, or error.
 */
package com.evlefen.activity;

public interface BookDownloadListener {

    void onStart();
    void onSuccess(String filePath);
    void onError();
    void downloadProgress(float progress);

}
