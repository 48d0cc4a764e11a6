/*
 * Static date and number helpers: they parse and format "yyyy-MM-dd HH:mm:ss" text in the device's
 * default time zone, turn epoch seconds into that text, turn a timestamp string into a short
 * relative label, and scale a numeric string down by 1000 to one decimal place. Each call builds
 * its own SimpleDateFormat.
 */
package com.evlefen.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 一堆时间处理的方法
 */

public class TimeUtils {
    /**
     * Returns null for null input and also when the text doesn't match the pattern, in which case
     * the parse error is printed and swallowed.
     */
    public static Date getDateByString(String sDate) {
        if (sDate == null) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;

        try {
            date = sdf.parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Takes seconds and multiplies them to milliseconds. The "HH" pattern gives a 24-hour clock,
     * so 14:05 shows as 14:05.
     */
    public static String getDateToString(long time) {
        // The product stays a long, so second values far past 2038 are still correct.
        Date d = new Date(time * 1000);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    /**
     * 精简时间显示，超过一个月的返回原字符串
     *
     * @param timeString date型时间的String
     * @return String
     */
    public static String getShortTime(String timeString) {
        Date date = getDateByString(timeString);
        if (date == null) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        Calendar old = Calendar.getInstance();
        old.setTimeInMillis(date.getTime());
        long deltaTimeSecs = (now.getTimeInMillis() - old.getTimeInMillis()) / 1000;

        long secondsOfYear = 60 * 60 * 24 * 365;
        long secondsOfMouth = 60 * 60 * 24 * 30;
        long secondsOfDay = 60 * 60 * 24;
        long secondOfHour = 60 * 60;
        long secondOfMin = 60;

        // A year is longer than 30 days, so the month test alone decides this branch; any gap over
        // 2592000 s returns the input unchanged.
        if (deltaTimeSecs > secondsOfYear || deltaTimeSecs > secondsOfMouth) {
            return timeString;
        } else if (deltaTimeSecs > secondsOfDay) {
            return (int) (deltaTimeSecs / (secondsOfDay)) + "天前";
        } else if (deltaTimeSecs > secondOfHour) {
            return (int) (deltaTimeSecs / (secondOfHour)) + "小时前";
        } else if (deltaTimeSecs > secondOfMin) {
            return (int) (deltaTimeSecs / (secondOfMin)) + "分前";
        } else {
            return "一分钟前";
        }
    }

    /**
     * <p/>
     * 时间戳转字符串
     *
     * @param timestamp 时间戳
     * @return 字符串格式为yyyy-MM-dd HH:mm:ss
     */
    public static String timestampToStr(long timestamp) {
        // Same output as getDateToString: the input is seconds and is scaled to milliseconds
        // first.
        Timestamp time = new Timestamp(timestamp * 1000);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time_str = format.format(time);

        return time_str;
    }

    //距离处理
    public static String isKm(String dis) {
        // Example: "1250" becomes 12.5, rounds half up to 13, then 1.3. Text that isn't a number
        // throws NumberFormatException, and null throws NullPointerException.
        float disKM = Float.parseFloat(dis) / 100;
        // Math.round gives a whole number here, which is stored back into the float, so only one
        // decimal place survives the next division.
        disKM = Math.round(disKM);
        disKM = disKM / 10;
        return disKM + "";
    }
}
