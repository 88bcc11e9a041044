/*
 * Builds every path the app stores files under and creates each folder on the way, so a returned
 * folder path ends with "/". It also wraps plain file operations, where a null path returns false
 * or does nothing instead of throwing. getCommonDataDir is the root of everything: getCacheDir
 * sits inside it, so measuring or clearing the common data folder covers the cache too. The last
 * two methods build view intents that let another app open a stored file.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.belsatra.weixiao6351.MainApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The app's files: the common data folder "belsatra/" under the app's external files folder
 * (downloads, saved pictures, QR codes), and the cache folder inside it (files named after the
 * url they came from, temp files). Folder paths end with "/".
 */
public final class StorageFileUtils {

    private StorageFileUtils() {
    }

    /**
     * mkdirs is tried only when the folder is missing, and its result is not checked, so a folder
     * that could not be made still yields its path.
     */
    private static String dir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    public static String getCommonDataDir() {
        Context context = MainApplication.getAppContext();
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is not available, and the internal
        // files folder then stands in.
        if (root == null) {
            root = context.getFilesDir();
        }
        return dir(new File(root, "belsatra"));
    }

    public static String getCommonDataPath(String fileName) {
        return getCommonDataDir() + fileName;
    }

    public static String getCacheDir() {
        return dir(new File(getCommonDataDir(), "cache"));
    }

    /**
     * Where the file downloaded from url is kept: the cache folder, named by the MD5 of the url.
     */
    public static String getCacheFilePath(String url) {
        // The same url always maps to the same 32-hex-digit name, so a caller can check fileExists
        // on this path before downloading again.
        return getCacheDir() + StringUtils.digest(url);
    }

    public static String createTempPath() {
        // Two calls in the same millisecond return the same path. Several files made together
        // therefore use createIndexedTempPath, for example "temp_<time>_0" and "temp_<time>_1".
        return getCacheDir() + "temp_" + System.currentTimeMillis();
    }

    /**
     * A temp path for the index-th of several files made at once.
     */
    public static String createIndexedTempPath(int index) {
        return getCacheDir() + "temp_" + System.currentTimeMillis() + "_" + index;
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    public static boolean renameFile(String src, String dst) {
        return src != null && new File(src).renameTo(new File(dst));
    }

    /**
     * dst is created or overwritten. Both streams are closed in finally whatever happens, and any
     * IOException is logged and reported as false.
     */
    public static boolean copyFile(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            LogUtils.error("StorageFileUtils", e.toString());
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // nothing more to do
            }
        }
    }

    /**
     * The picture stored at path, or null when there is none.
     */
    public static Bitmap loadCachedBitmap(String path) {
        if (!fileExists(path)) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Size of the common data folder, e.g. "3.2M".
     */
    public static String getCommonDataSize() {
        long bytes = sizeOf(new File(getCommonDataDir()));
        // Example: 3355443 bytes is 3.2 after two divisions by 1024, so the result is "3.2M".
        // Locale.US keeps the decimal mark a dot whatever the device locale.
        return String.format(Locale.US, "%.1fM", bytes / 1024f / 1024f);
    }

    /**
     * Sums file lengths recursively, and a folder that cannot be listed counts as zero.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything in the common data folder; true when all of it went.
     */
    public static boolean clearCommonData() {
        return clear(new File(getCommonDataDir()));
    }

    /**
     * Empties a folder depth-first: a sub-folder's contents go before the sub-folder itself,
     * because deleting a folder that still has entries fails. The &= keeps going past failures,
     * and the folder passed in is emptied but kept.
     */
    private static boolean clear(File dir) {
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    ok &= clear(child);
                }
                ok &= child.delete();
            }
        }
        return ok;
    }

    /**
     * Opens the file with the app that handles its type (by extension).
     */
    public static Intent getOpenFileIntent(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an activity start this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), type == null ? "*/*" : type);
        return intent;
    }

    /**
     * Offers the file to any app that views files.
     */
    public static Intent getAlternativeOpenFileIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), "*/*");
        return intent;
    }
}
