/*
 * Replacement for downloadinstaller (com.zenglb, not served by any registry): start() downloads the
 * APK in the background into the app's cache, reporting progress 0-100 on the main thread, then
 * hands it to the system's installer. When the app's setting "tongban.server" (HttpUtils.SERVER)
 * is set, the download goes to that address, keeping the URL's path.
 */
package com.zenglb.downloadinstaller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadInstaller {

    private final Context context;
    private final String downloadUrl;
    private final DownloadProgressCallBack callBack;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadInstaller(Context context, String downloadUrl) {
        this(context, downloadUrl, false, null);
    }

    public DownloadInstaller(Context context, String downloadUrl, boolean isForceGrantUnKnowSource, DownloadProgressCallBack callBack) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.callBack = callBack;
    }

    public void start() {
        new Thread(this::download).start();
    }

    private void download() {
        File apk = new File(context.getCacheDir(), "update.apk");
        try {
            URL url = new URL(downloadUrl);
            String server = System.getProperty("tongban.server");
            if (server != null && !server.isEmpty()) {
                url = new URL(new URL(server), url.getPath());
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read, last = -1;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != last && callBack != null) {
                        main.post(() -> callBack.downloadProgress(progress));
                    }
                    last = progress;
                }
            }
            Intent install = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            main.post(() -> {
                if (callBack != null) callBack.onInstallStart();
                context.startActivity(install);
            });
        } catch (Exception e) {
            if (callBack != null) main.post(() -> callBack.downloadException(e));
        }
    }
}
