/*
 * Runs the activity's download of fileUrl into filePath and reports any exception as a toast
 * rather than letting it leave run.
 */
package com.belsatra.weixiao6351.view.activity.other;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;

/**
 * @描述 文件下载任务
 */
final class FileDownloadTask implements Runnable {
    final FileDownloadActivity activity;

    FileDownloadTask(FileDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.downloadFile(activity.fileUrl, activity.filePath);
        } catch (Exception e) {
            String eStr = e.toString();
            if (eStr.startsWith("java.io.FileNotFound")) {
                ToastUtils.showToast("文件不存在");
            } else if (eStr.startsWith("java.lang.Exception:")) {
                // A plain Exception prints as "java.lang.Exception: msg", so the text after the
                // first colon is shown; for "java.lang.Exception: timeout" the toast reads "
                // timeout", keeping its leading space.
                ToastUtils.showToast(eStr.substring(eStr.indexOf(":") + 1));
            } else if (eStr.indexOf("not found") >= 0) {
                ToastUtils.showToast("文件不存在");
            } else {
                ToastUtils.showToast(e.toString());
            }
        }
    }
}
