/*
 * Builds a media path <root>/.weixiao/<uid>/msg/<chatId>/<millis>.<suffix> and creates the
 * directory if needed. The root is external storage when it is mounted and has at least 1 MiB
 * free, otherwise the app's internal files directory; null means the directory could not be
 * created.
 */
package com.belsatra.weixiao6351.controller.message;

import android.os.Environment;
import android.os.StatFs;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

import java.io.File;

public final class PathUtil {

    /**
     * 生成媒体文件路径（路径+文件名）
     * @param chatId 会话id
     * @param suffix 文件后缀（不包括.）
     * @return 文件路径 路径+文件名
     */
    public static String getMediaPath(long chatId, String suffix) {
        StringBuilder sb = new StringBuilder();
        long myuid = PreferenceStore.getInstance().getUidLong();
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
        boolean size = false;
        if (sdCardExist) {
            String sizeStr = Environment.getExternalStorageDirectory().getPath();
            long sdFreeSize = 0;
            if (sizeStr == null) {
                sdFreeSize = 0;
            } else {
                StatFs fs = new StatFs(sizeStr);
                long blockSize = fs.getBlockSize();
                fs.getBlockCount();
                long availableCount = fs.getAvailableBlocks();
                // Free bytes are available blocks times block size, e.g. 256 blocks of 4096 bytes
                // give 1048576, just meeting the threshold.
                sdFreeSize = availableCount * blockSize;
            }
            if (1024 * 1024 <= sdFreeSize)
                size = true;
        }
        String prefixPath;
        if (size) {
            File file = new File(Environment.getExternalStorageDirectory()
                    .getPath());
            prefixPath = file + "/.weixiao/";
        } else {
            String filePath = MainApplication.getAppContext().getFilesDir().getPath();
            File file = new File(filePath);
            prefixPath = file + "/.weixiao/";
        }
        // With uid 42 and chatId 7 this gives ".../.weixiao/42/msg/7/", ending in a separator so
        // the file name can follow.
        sb.append(prefixPath + myuid + "/msg/" + chatId).append(File.separator);
        File dirFile = new File(sb.toString());
        boolean exists = false;
        exists = dirFile.exists();
        if (!exists) {
            exists = ensureDir(dirFile);
        }
        if (exists) {
            long time = System.currentTimeMillis();
            // The name is the current millisecond count plus "." and the suffix; only the path is
            // returned, no file is created.
            sb.append(time).append(".").append(suffix);
            return sb.toString();
        }
        return null;
    }

    /**
     * Creates missing ancestors first by recursion, then the directory itself; only the final
     * mkdir result is returned.
     */
    private static boolean ensureDir(File dirFile) {
        if (!dirFile.getParentFile().exists()) {
            ensureDir(dirFile.getParentFile());
        }
        return dirFile.mkdir();
    }

}
