package com.evlefen.utils;

import java.util.regex.Pattern;

/**
 * 公用的校验方法
 */
public class PublicStatic {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否是 11 位的手机号
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
