/*
 * Downloads a file with OkGo into the external-storage root, naming it from a caller-given base
 * name plus the URL's extension. Start, progress, success and error are passed on to a
 * BookDownloadListener. On success the item is recorded through PersonDao and the saved file's
 * absolute path is kept in a static field, which onFinish then writes to SPUtils under localPath.
 * The other helpers report the storage root and create a named folder under it.
 */
package com.evlefen.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.evlefen.activity.BookDownloadListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public class DownLoadFileUtils {

    /**
     * Read once at class load, unlike getSDPath, which checks the mount state on every call.
     */
    private static final String mSDPath = Environment.getExternalStorageDirectory().getPath();
    private static String mClassifyPath;
    /**
     * Shared by all downloads. onFinish stores whatever the latest successful download left here,
     * so a download that errors stores the previous path again.
     */
    private static String mBasePath;   //文件存储地址

    /**
     * 下载文件
     *
     * @param fileurl fileurl
     * @param files   files
     */
    public static void downloadFile(Context context, String fileurl, String files, String id, BookDownloadListener listener) {
        String fileName = subFileFullName(files, fileurl);
        ((GetRequest) OkGo.get(fileurl).tag(context)).execute(new FileCallback(getSDPath(), fileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                Log.e("开始下载文件", "DDDDD");
                listener.onStart();
            }

            @Override
            public void onSuccess(Response<File> response) {
                Log.e("下载文件成功", "DDDDD" + response.body().length());
                String body = response.body().getAbsolutePath();
                mBasePath = body;
                // The download is recorded under id with the constant values parther and download
                // before the listener hears of success.
                PersonDao.insertChatData(context, id, "parther", "download");
                listener.onSuccess("下载文件成功，地址" + getSDPath() + fileName);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                Log.e("下载文件完成", "DDDDD");

                SPUtils.getInstance()
                        .put("localPath",mBasePath);

            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                Log.e("下载文件出错", "DDDDD" + response.message());
                listener.onError();

            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1, not 0 to 100, and is passed to the listener
                // unchanged.
                float fraction = progress.fraction;

                Log.e("文件下载的进度", "DDDDD" + fraction);
                listener.downloadProgress(fraction);
            }
        });
    }


    /**
     * 获取sdcard根目录地址，不可用时返回null
     *
     * @return
     */
    public static String getSDPath() {

        // 检测sdcard是否可用
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        File sdDir = null;
        String sdPath = null;
        // Returns null when external storage is not mounted. downloadFile passes the result
        // straight to FileCallback as the target folder.
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
            sdPath = sdDir.toString();
        }

        return sdPath;
    }

    /**
     * 自定义文件文件名
     *
     * @param cla 文件夹名字  默认路径   +file+cla+/
     */
    public static String customLocalStoragePath(String cla) {
        File dir = new File(mSDPath, cla);
        // For example, cla "books" gives mSDPath + "/books/", and that folder is created when it
        // is absent. The path is also kept in the static mClassifyPath.
        mClassifyPath = mSDPath + "/" + cla + "/";  //设置默认文件存储
        if (!dir.exists()) {
            dir.mkdirs();
            System.out.println("文件夹创建成功");
        }
        return mClassifyPath;
    }


    /**
     * 截取文件名用作文件名  含后缀
     *
     * @param files 文件名
     * @return cour.zip  含后缀
     */

    public static String subFileFullName(String files, String fileurl) {
        // For example, files "cour" with a URL whose last segment is "pack.zip" gives "cour.zip".
        // A segment without a dot, or a URL with no path, gives just "cour". The extension starts
        // at the last dot, so "a.tar.gz" yields ".gz".
        String lastSegment = Uri.parse(fileurl).getLastPathSegment();
        int dot = lastSegment == null ? -1 : lastSegment.lastIndexOf(".");
        String houzhui = dot >= 0 ? lastSegment.substring(dot) : "";
        String substring = files + houzhui;

        return substring;
    }
}
