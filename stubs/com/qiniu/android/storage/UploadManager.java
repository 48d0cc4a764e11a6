/*
 * Replacement for the Qiniu upload SDK (com.qiniu.android; the SDK is served, but its cloud can't be
 * had and it can't be pointed elsewhere): put() posts the file as a multipart form (fields "token",
 * "key" when given, and "file") on OkHttp to the root of the stand-in server, whose address is the
 * "tongban.server" system property (the setting HttpUtils uses). The server stores it under the key
 * (its content hash when no key is given) and answers {"key","hash","fsize"}. The app names no
 * upload host of its own, so without the setting the upload fails. The handler is called once, on
 * the main thread.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {

    /** The system property holding the stand-in server's address, e.g. http://127.0.0.1:8080. */
    private static final String SERVER = "tongban.server";
    private static final OkHttpClient BASE = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;

    /** threads: how many uploads of this manager run at once. */
    public UploadManager(Configuration configuration, int threads) {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(threads);
        dispatcher.setMaxRequestsPerHost(threads);
        client = BASE.newBuilder()
                .dispatcher(dispatcher)
                .connectTimeout(configuration.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(configuration.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(configuration.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    /** Uploads the file at filePath under key (null: the server names it by its content hash). */
    public void put(String filePath, final String key, String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        String server = System.getProperty(SERVER);
        HttpUrl url = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (url == null) {
            deliver(handler, key, new ResponseInfo(-1, "no upload address: " + SERVER + " is not set", null), null);
            return;
        }
        url = url.newBuilder().encodedPath("/").build();
        final String path = url.encodedPath();
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            deliver(handler, key, new ResponseInfo(-1, "no such file: " + filePath, path), null);
            return;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        form.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, key, new ResponseInfo(-1, String.valueOf(e), path), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject body = new JSONObject(response.body().string());
                    if (response.code() == 200) {
                        deliver(handler, body.optString("key", key), new ResponseInfo(200, null, path), body);
                    } else {
                        deliver(handler, key, new ResponseInfo(response.code(),
                                body.optString("error", "upload refused"), path), null);
                    }
                } catch (IOException | JSONException e) {
                    deliver(handler, key, new ResponseInfo(response.code(), String.valueOf(e), path), null);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final UpCompletionHandler handler, final String key, final ResponseInfo info,
                                final JSONObject response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, response);
            }
        });
    }
}
