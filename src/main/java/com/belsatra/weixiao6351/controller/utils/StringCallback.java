/*
 * UploadTask calls onStart first and then onResult, both on the main thread.
 */
package com.belsatra.weixiao6351.controller.utils;

/**
 * Callback of a text request such as an upload: onStart before it is sent, onResult with the
 * answer text, or null when no answer came.
 */
public interface StringCallback {

    void onStart();

    void onResult(String result);
}
