/*
 * Replacement for downloadinstaller (com.zenglb, not served by any registry).
 */
package com.zenglb.downloadinstaller;

public interface DownloadProgressCallBack {

    void downloadProgress(int progress);

    void downloadException(Exception e);

    void onInstallStart();
}
