/*
 * Stand-in for Tencent QQ's SDK (a sign-in and share service that can't be had here): the app's
 * instance; every request answers cancelled.
 */
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }
}
