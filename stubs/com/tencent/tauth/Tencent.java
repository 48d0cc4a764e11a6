/*
 * Stand-in for Tencent QQ's SDK (a sign-in and share service that can't be had here): the app's
 * instance; every request answers cancelled (IUiListener.onCancel, on the main thread). As no QQ
 * screen is ever opened, no activity result is the SDK's: onActivityResultData and handleResultData
 * report nothing.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Sharing to QQ can't be had: answers cancelled. */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }

    /** Whether the result was a QQ screen's; none is ever opened, so false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Hands a QQ screen's result to the listener; none is ever opened, so nothing is reported. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
