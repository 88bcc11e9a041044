/*
 * A callback with no arguments, fired once the downloaded file is in place.
 */
package com.belsatra.weixiao6351.controller.utils;

/**
 * Hears that a download has put its file in place.
 */
public interface DownloadCallback {

    void onComplete();
}
