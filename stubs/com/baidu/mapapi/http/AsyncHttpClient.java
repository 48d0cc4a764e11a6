/*
 * Stand-in for part of Baidu's map SDK (com.baidu.mapapi.http; its cloud services can't be had
 * here): get() sends a real HTTP GET through the OkGo replacement, so when the "tongban.server"
 * system property (the setting HttpUtils uses) is set, the request goes to that address keeping the
 * URL's path and query; otherwise to the URL as written. The outcome reaches the callback on the
 * main thread: the body of a 2xx answer, SERVER_ERROR for another status, NETWORK_ERROR when no
 * answer came.
 */
package com.baidu.mapapi.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

public class AsyncHttpClient {

    public void get(String url, final HttpClient.ProtoResultCallback callback) {
        OkGo.<String>get(url).execute(new Callback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws IOException {
                return response.body().string();
            }

            @Override
            public void onSuccess(Response<String> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // message() is null when no answer came
                callback.onFailed(response.message() == null ? HttpClient.HttpStateError.NETWORK_ERROR
                        : HttpClient.HttpStateError.SERVER_ERROR);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
