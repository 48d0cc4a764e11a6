/*
 * Stand-in for part of Baidu's map SDK (com.baidu.mapapi.http; its cloud services can't be had
 * here): get() sends a real HTTP GET on OkHttp. When the "tongban.server" system property (the
 * setting HttpUtils uses) is set, the request goes to that address keeping the URL's path and
 * query; otherwise to the URL as written. The outcome reaches the callback on the main thread: the
 * body of a 2xx answer, SERVER_ERROR for another status or a URL that can't be read, NETWORK_ERROR
 * when no answer came.
 */
package com.baidu.mapapi.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AsyncHttpClient {

    /** The system property holding the stand-in server's address, e.g. http://127.0.0.1:8080. */
    private static final String SERVER = "tongban.server";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void get(String url, final HttpClient.ProtoResultCallback callback) {
        HttpUrl httpUrl = toServer(url);
        if (httpUrl == null) {
            failed(callback, HttpClient.HttpStateError.SERVER_ERROR);
            return;
        }
        CLIENT.newCall(new Request.Builder().url(httpUrl).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(callback, HttpClient.HttpStateError.NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        failed(callback, HttpClient.HttpStateError.SERVER_ERROR);
                        return;
                    }
                    final String body = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body);
                        }
                    });
                } catch (IOException e) {
                    failed(callback, HttpClient.HttpStateError.NETWORK_ERROR);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void failed(final HttpClient.ProtoResultCallback callback, final HttpClient.HttpStateError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(error);
            }
        });
    }

    private static HttpUrl toServer(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        String server = System.getProperty(SERVER);
        if (httpUrl == null || server == null || server.isEmpty()) {
            return httpUrl;
        }
        HttpUrl base = HttpUrl.parse(server);
        return base == null ? null : base.newBuilder()
                .encodedPath(httpUrl.encodedPath())
                .encodedQuery(httpUrl.encodedQuery())
                .build();
    }
}
