/*
 * Sends HTTP requests through one shared OkHttp client and parses 2xx bodies with Gson into the
 * caller's class. Every outcome is posted to the main thread as exactly one requestSuccess or
 * requestError. The public methods only choose GET or a JSON POST body and whether to attach the
 * memberToken header. send then rewrites the host when the override property is set, enqueues the
 * call and maps the response.
 */
package com.evlefen.utils;

import android.os.Handler;
import android.os.Looper;

import com.evlefen.Myapp;
import com.evlefen.net.RequestCallBack;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：OkHttp 发送，Gson 解析，结果在主线程回调，每个请求只回调一次。
 * 服务器返回的内容不论 status 是多少都交给 requestSuccess，由调用者判断 getStatus()；
 * 连接失败或解析失败交给 requestError。
 * 带 NoHeaders 的方法不发送会员的 memberToken。
 */
public class HttpUtils {

    /**
     * 设置了这个系统属性（如 http://127.0.0.1:8080）时，请求都发往这个地址，路径和参数不变
     */
    public static final String SERVER = "tongban.server";

    /**
     * Every POST body is sent as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared by all requests, so they reuse one connection pool: 15 s to connect, 30 s to read.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Gson gson = new Gson();
    /**
     * All callbacks are posted through this, so they run on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static <T> void getHttpMessage(String url, Class<T> cls, RequestCallBack<T> callBack) {
        send(new Request.Builder().get(), url, true, cls, callBack);
    }

    public static <T> void getHttpMessageNoHeaders(String url, Class<T> cls, RequestCallBack<T> callBack) {
        send(new Request.Builder().get(), url, false, cls, callBack);
    }

    public static <T> void postHttpMessageJson(String url, Map<String, String> params, Class<T> cls, RequestCallBack<T> callBack) {
        // The map becomes a flat JSON object of string fields.
        send(new Request.Builder().post(RequestBody.create(JSON, gson.toJson(params))), url, true, cls, callBack);
    }

    public static <T> void postHttpMessageJsonNoHeaders(String url, Map<String, String> params, Class<T> cls, RequestCallBack<T> callBack) {
        send(new Request.Builder().post(RequestBody.create(JSON, gson.toJson(params))), url, false, cls, callBack);
    }

    /**
     * 参数里可以有列表和对象（如上传的文件），按字段转成 JSON
     */
    public static <T> void postHttpMessageJson2(String url, Map<String, Object> params, Class<T> cls, RequestCallBack<T> callBack) {
        // Differs only in allowing any value, which Gson serializes field by field.
        send(new Request.Builder().post(RequestBody.create(JSON, gson.toJson(params))), url, true, cls, callBack);
    }

    private static <T> void send(Request.Builder builder, String url, boolean withToken, final Class<T> cls, final RequestCallBack<T> callBack) {
        // An unparsable URL, or an unparsable override address, fails with code -1 and no request
        // is sent.
        HttpUrl httpUrl = toServer(url);
        if (httpUrl == null) {
            deliverError(callBack, "请求地址错误", -1);
            return;
        }
        builder.url(httpUrl);
        if (withToken) {
            // The token is read on every call; it defaults to empty, so the header is still
            // present with an empty value.
            builder.header("memberToken", (String) SPUtil.get(Myapp.sContext, SPUtil.MEMBER_TOKEN, ""));
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp thread; the error is posted to the main thread.
                deliverError(callBack, "网络连接失败，请检查网络", -1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final T result;
                try {
                    // A non-2xx status reports the HTTP code as the error code, and the body is
                    // not parsed.
                    if (!response.isSuccessful()) {
                        deliverError(callBack, "服务器错误 " + response.code(), response.code());
                        return;
                    }
                    result = gson.fromJson(response.body().string(), cls);
                    // An empty body yields null from Gson and is reported as a parse failure.
                    if (result == null) {
                        throw new IOException("empty body");
                    }
                } catch (Exception e) {
                    // Any failure while reading or parsing becomes code -2.
                    deliverError(callBack, "数据解析失败", -2);
                    return;
                } finally {
                    // Runs on every path, including the early returns, so the response is always
                    // closed.
                    response.close();
                }
                // Posted only after the response is closed, with the already parsed result.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.requestSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * 设置了 SERVER 时换成它的地址，保留原来的路径和参数
     */
    private static HttpUrl toServer(String url) {
        // The original URL is parsed first; without an override it is returned as is, possibly
        // null.
        HttpUrl httpUrl = HttpUrl.parse(url);
        String server = System.getProperty(SERVER);
        if (httpUrl == null || server == null || server.isEmpty()) {
            return httpUrl;
        }
        HttpUrl base = HttpUrl.parse(server);
        if (base == null) {
            return null;
        }
        // Scheme, host and port come from the override, while the path and query are copied from
        // the original URL.
        return base.newBuilder()
                .encodedPath(httpUrl.encodedPath())
                .encodedQuery(httpUrl.encodedQuery())
                .build();
    }

    /**
     * Errors are posted like successes, so callers always handle results on the main thread.
     */
    private static void deliverError(final RequestCallBack<?> callBack, final String message, final int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.requestError(message, code);
            }
        });
    }
}
