/*
 * Stand-in for part of Baidu's map SDK (com.baidu.mapapi.http; its cloud services can't be had
 * here): what cloud requests carry (the authorisation token, the phone's description) and how their
 * outcome is reported (ProtoResultCallback, HttpStateError). No key authorisation can be had here,
 * so the token is empty, which lets requests go out.
 */
package com.baidu.mapapi.http;

import android.os.Build;

import com.baidu.mapsdkplatform.comjni.util.AppMD5;

public class HttpClient {

    /** Why a request failed: no answer came (NETWORK_ERROR), or the server refused it. */
    public enum HttpStateError {
        NETWORK_ERROR,
        SERVER_ERROR
    }

    /** The outcome of one request: the answer's body, or why there is none. */
    public abstract static class ProtoResultCallback {

        public abstract void onSuccess(String response);

        public abstract void onFailed(HttpStateError error);
    }

    /** The authorisation token; never null here (null would mean "not authorised"). */
    public static String getAuthToken() {
        return "";
    }

    /** Query parameters describing the phone, each starting with "&". */
    public static String getPhoneInfo() {
        return "&os=android"
                + "&mb=" + AppMD5.encodeUrlParamsValue(String.valueOf(Build.MODEL))
                + "&sv=" + AppMD5.encodeUrlParamsValue(String.valueOf(Build.VERSION.RELEASE));
    }
}
