/*
 * Replacement for downloadinstaller (com.zenglb, not served by any registry): start() downloads the
 * APK through the OkGo replacement into the app's cache, reporting progress 0-100 on the main
 * thread, then hands it to the system's installer. When the app's setting "tongban.server"
 * (HttpUtils.SERVER) is set, the download goes to that address, keeping the URL's path and query.
 */
package com.zenglb.downloadinstaller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public class DownloadInstaller {

    private final Context context;
    private final String downloadUrl;
    private final DownloadProgressCallBack callBack;

    public DownloadInstaller(Context context, String downloadUrl) {
        this(context, downloadUrl, false, null);
    }

    /**
     * isForceGrantUnKnowSource is ignored in this stub. In the library, it decides whether the
     * user has to grant installs from unknown sources before the APK is installed.
     */
    public DownloadInstaller(Context context, String downloadUrl, boolean isForceGrantUnKnowSource, DownloadProgressCallBack callBack) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.callBack = callBack;
    }

    public void start() {
        OkGo.<File>get(downloadUrl).execute(new FileCallback(context.getCacheDir().getPath(), "update.apk") {
            @Override
            public void downloadProgress(Progress progress) {
                if (callBack != null) callBack.downloadProgress((int) (progress.fraction * 100));
            }

            @Override
            public void onSuccess(Response<File> response) {
                if (callBack != null) callBack.onInstallStart();
                context.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(response.body()), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            @Override
            public void onError(Response<File> response) {
                Throwable e = response.getException();
                if (callBack != null) callBack.downloadException(e instanceof Exception ? (Exception) e : new Exception(e));
            }
        });
    }
}
