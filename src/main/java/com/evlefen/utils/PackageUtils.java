/*
 * Reads this app's own package name and its installed version name from the package manager.
 */
package com.evlefen.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用的包信息
 */
public class PackageUtils {

    /**
     * 当前安装的版本名，如 1.0.0；取不到时为空字符串
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup gives an empty string instead of an exception, so callers can show
            // the result directly.
            return "";
        }
    }

    /**
     * 当前应用的包名
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
