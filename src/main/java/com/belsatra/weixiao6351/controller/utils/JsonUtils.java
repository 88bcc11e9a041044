package com.belsatra.weixiao6351.controller.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Parses the server's JSON into entities with Gson. A text that does not fit throws Gson's
 * JsonSyntaxException.
 */
public final class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /** type comes from a TypeToken, e.g. a list of entities. */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> List<T> parseList(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static Object parseObject(String json, Class clazz) {
        return gson.fromJson(json, clazz);
    }
}
