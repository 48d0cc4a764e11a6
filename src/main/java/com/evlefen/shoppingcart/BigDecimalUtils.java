/*
 * Adds money amounts given as strings using BigDecimal.
 */
package com.evlefen.shoppingcart;

import java.math.BigDecimal;

/**
 * 金额计算：按十进制精确计算，避免浮点误差（如 "12.50" + "7.30" 得 "19.80"）
 */
public class BigDecimalUtils {

    /**
     * 两个金额字符串相加；空的按 0
     */
    public static String add(String v1, String v2) {
        // Only null or blank input becomes 0; any other non-numeric text makes the BigDecimal
        // constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(isEmpty(v1) ? "0" : v1.trim());
        BigDecimal b2 = new BigDecimal(isEmpty(v2) ? "0" : v2.trim());
        // toPlainString avoids exponent notation and keeps the larger scale, so "12.50" plus "7.3"
        // gives "19.80".
        return b1.add(b2).toPlainString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }
}
