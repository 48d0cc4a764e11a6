/*
 * Stand-in for Tencent QQ's SDK (a sign-in and share service that can't be had here): an instance
 * that keeps its app id; every request answers cancelled.
 */
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }
}
