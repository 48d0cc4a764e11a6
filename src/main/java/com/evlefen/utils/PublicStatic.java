/*
 * Static helpers: an 11-digit mobile-number check, and conversions between millisecond timestamps
 * and date strings in the device's default time zone.
 */
package com.evlefen.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 公用的校验方法
 */
public class PublicStatic {

    /**
     * Matches a 1, then a digit from 3 to 9, then nine more digits, for eleven in all; a number
     * whose second digit is 2 fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否是 11 位的手机号
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 毫秒时间戳转成 "yyyy-MM-dd HH:mm:ss"
     */
    public static String stampToDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(new Date(time));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd" 的时间转成毫秒时间戳，解析不了时为 0
     */
    public static long getTimeLong(String time) {
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        // The full pattern is tried first; a date-only string fails it and then parses with the
        // second pattern as local midnight.
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
            } catch (ParseException e) {
                // 换下一种格式
            }
        }
        return 0;
    }
}
