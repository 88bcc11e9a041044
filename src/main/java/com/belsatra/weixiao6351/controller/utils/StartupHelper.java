/*
 * Deletes the cache folder's scratch files, chosen by name prefix.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.content.Context;

import java.io.File;

/**
 * Run off the main thread once the app's screens have been closed: it clears the scratch files
 * the session left in the cache folder (temp and camera files), so the next start begins clean.
 */
public final class StartupHelper {

    private StartupHelper() {
    }

    public static void initialize(Context context) {
        File[] files = new File(StorageFileUtils.getCacheDir()).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            // Only top-level entries with these prefixes are deleted, which are the files
            // takePhoto and createTempPath make. Downloads named by getCacheFilePath use hex
            // digits only, so they stay.
            if (name.startsWith("temp_") || name.startsWith("camera_")) {
                file.delete();
            }
        }
    }
}
