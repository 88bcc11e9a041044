package com.belsatra.weixiao6351.controller.gson.reflect;

/**
 * Gson's TypeToken under the app's name: a subclass names the generic type that getType() returns.
 */
public class TypeToken<T> extends com.google.gson.reflect.TypeToken<T> {
}
