/*
 * Receivers cast result to the type their request yields and must handle null.
 */
package com.belsatra.weixiao6351.controller.utils;

/**
 * Hands the outcome of a request or task back to its caller: a parsed entity, or null on failure.
 */
public interface ResultCallback {

    void onResult(Object result);
}
