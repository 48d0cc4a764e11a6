/*
 * Sends cloud map search, detail and reverse-geocoding requests over HTTP and hands each result to
 * one registered listener. Each public request method stores the request kind in b, chooses
 * whether a token goes into the query, builds the signed query with e and starts an asynchronous
 * GET with d. The callback class b returns either a failure code through a(int) or the response
 * body through f, and both of those pick the result type from b. Because b is a single field, a
 * response is parsed as whichever kind was requested last. Lock a is held while the listener is
 * set and during every listener call.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class a implements ICloudCenter {

    /**
     * Held while the listener is replaced and during each callback, so a callback never sees the
     * listener change part way through.
     */
    protected final Lock a = new ReentrantLock();
    /**
     * Set only through a(CloudListener). Every callback calls it without a null check, so it must
     * be registered before any response or failure is reported.
     */
    private CloudListener c;
    // request type: 10001 search, 10002 detail search, 10003 reverse geocoding
    private int b;
    /**
     * Written by b.onSuccess with the raw body before parsing starts.
     */
    String h;

    // append the auth token to the url
    private boolean d = true;
    // append the md5 sign to the url
    private boolean e = true;
    /**
     * One client is shared by all requests this object sends.
     */
    private AsyncHttpClient f = new AsyncHttpClient();
    /**
     * Bound to the main looper. b uses it to move parsing and listener calls onto the main thread.
     */
    Handler g = new Handler(Looper.getMainLooper());

    /**
     * Reports a failure with an empty result of the current request kind. The codes used here are
     * -4 for a missing token (from e), -3 for a network error and 1 for any other HTTP failure
     * (both from b). If b holds any other value, no callback is made.
     */
    void a(int statusCode) {
        switch(this.b) {
            case 10001:
                CloudSearchResult searchResult = new CloudSearchResult();
                this.a.lock();

                try {
                    this.c.onGetSearchResult(searchResult, statusCode);
                    return;
                } finally {
                    this.a.unlock();
                }
            case 10002:
                DetailSearchResult detailSearchResult = new DetailSearchResult();
                this.a.lock();

                try {
                    this.c.onGetDetailSearchResult(detailSearchResult, statusCode);
                    return;
                } finally {
                    this.a.unlock();
                }
            case 10003:
                CloudRgcResult rgcCloudResult = new CloudRgcResult();
                this.a.lock();

                try {
                    this.c.onGetCloudRgcResult(rgcCloudResult, statusCode);
                    return;
                } finally {
                    this.a.unlock();
                }
        }
    }

    /**
     * Tells b whether a response can be parsed right away or must be posted to the main thread.
     */
    final boolean a()
    {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A null url means e failed, so no request starts and the public method returns false.
     * Otherwise the GET is queued and the result arrives later through b.
     */
    private boolean d(String url)
    {
        if (url == null) {
            return false;
        }
        this.f.get(url, new b(this));
        return true;
    }

    /**
     * Builds the final query in a fixed order: optional token, then phone info, then sign. The
     * sign is an MD5 over the encoded query of everything before it, so it has to come last. For
     * example "q=x" becomes "q=x&token=T" plus phone info plus "&sign=M". Null or empty input
     * returns null with no callback. A missing token reports -4 to the listener synchronously on
     * the caller's thread and then returns null.
     */
    private String e(String params)
    {
        if (params == null) {
            return null;
        }
        if (params.equals("")) {
            return null;
        }
        String token = HttpClient.getAuthToken();
        if (token == null) {
            a(-4);
            return null;
        }
        if (this.d) {
            String encodedToken = AppMD5.encodeUrlParamsValue(token);
            params = params + "&token=" + encodedToken;
        }
        params = params + HttpClient.getPhoneInfo();
        if (this.e) {
            String md5 = AppMD5.getSignMD5String(
                    Uri.parse(params).buildUpon().build().getEncodedQuery());
            params = params + "&sign=" + md5;
        }

        return params;
    }

    /**
     * Body text that is not valid JSON is logged and dropped, and the listener gets no callback.
     * If a result's fields fail to parse, the partly filled result is still delivered with its own
     * status.
     */
    final void f(String response)
    {
        JSONObject result;
        try {
            result = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        switch(this.b) {
            case 10001:
                CloudSearchResult searchResult = new CloudSearchResult();
                try {
                    searchResult.parseFromJSON(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.a.lock();

                try {
                    this.c.onGetSearchResult(searchResult, searchResult.status);
                    break;
                } finally {
                    this.a.unlock();
                }
            case 10002:
                DetailSearchResult detailSearchResult = new DetailSearchResult();
                try {
                    detailSearchResult.parseFromJSON(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.a.lock();

                try {
                    this.c.onGetDetailSearchResult(detailSearchResult, detailSearchResult.status);
                    break;
                } finally {
                    this.a.unlock();
                }
            case 10003:
                CloudRgcResult rgcCloudResult = new CloudRgcResult();
                try {
                    rgcCloudResult.parseFromJSON(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.a.lock();

                try {
                    this.c.onGetCloudRgcResult(rgcCloudResult, rgcCloudResult.status);
                    break;
                } finally {
                    this.a.unlock();
                }
        }
    }

    @Override
    public void a(CloudListener cloudListener)
    {
        // Taking the lock waits for any callback in progress, so the swap happens between
        // callbacks.
        this.a.lock();

        this.c = cloudListener;

        this.a.unlock();
    }

    @Override
    public boolean a(String url)
    {
        // Search requests leave the token out but still carry the sign.
        this.b = 10001;
        this.d = false;
        url = e(url);
        return d(url);
    }

    @Override
    public boolean b(String url)
    {
        // Detail requests also leave the token out of the query.
        this.b = 10002;
        this.d = false;
        url = e(url);
        return d(url);
    }

    @Override
    public boolean c(String url)
    {
        // Only reverse geocoding adds the token to the query.
        this.b = 10003;
        this.d = true;
        url = e(url);
        return d(url);
    }
}
