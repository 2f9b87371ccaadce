/*
 * Wraps one shared Gson instance in static helpers that convert between JSON text and objects;
 * parse failures are logged with their input and returned as null.
 */
package com.torderix.json.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

public class JsonUtils {

    private static final Gson converter = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return converter.fromJson(json, classOfT);
        } catch (Exception e) {
            logError("fromJson<String ,Class>: " + json + "\n" + e.getMessage());
            return null;
        }
    }

    /**
     * A Type, unlike a Class, keeps generic arguments, so a list keeps its element type.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return converter.fromJson(json, type);
        } catch (Exception e) {
            logError("fromJson<String ,Type>: " + json + "\n" + e.getMessage());
            return null;
        }
    }

    /**
     * Serialization errors are not caught here.
     */
    public static String toJson(Object o) {
        return converter.toJson(o);
    }

    public static String toJson(Map map) {
        return converter.toJson(map);
    }

    private static void logError(String text) {
        Logger2.i(" {Serializer} " + text);
    }
}
