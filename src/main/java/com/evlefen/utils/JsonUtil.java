/*
 * Converts between JSON text and objects with one shared Gson instance.
 */
package com.evlefen.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON 和对象互转
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 空字符串或格式不对时返回 null
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }
}
