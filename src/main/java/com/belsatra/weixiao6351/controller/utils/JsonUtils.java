/*
 * Wraps one shared Gson so that every parse goes through fromJson(String, Type), which turns a
 * syntax error into null.
 */
package com.belsatra.weixiao6351.controller.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Parses the server's JSON into entities with Gson. A text that does not fit gives null, as the
 * callers expect.
 */
public final class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    /** type comes from a TypeToken, e.g. a list of entities. */
    public static <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * The cast to List is unchecked. type must describe a list, or the caller's assignment fails
     * with ClassCastException.
     */
    public static <T> List<T> fromJsonList(String json, Type type) {
        return fromJson(json, type);
    }

    public static <T> List<T> parseList(String json, Type type) {
        return fromJson(json, type);
    }

    /**
     * Returns a plain Object that the caller casts to clazz.
     */
    public static Object parseObject(String json, Class clazz) {
        return fromJson(json, (Type) clazz);
    }
}
