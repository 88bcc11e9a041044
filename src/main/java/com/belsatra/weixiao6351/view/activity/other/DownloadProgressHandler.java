/*
 * Turns numbered download messages into UI changes on the owning FileDownloadActivity, reading the
 * total length, downloaded byte count and file name that the activity holds. Message 0 shows the
 * bar, sizes it and disables the open button. Message 1 moves the bar to the current byte count.
 * Message 2 hides the bar, marks the download done and re-enables the button. Message -1 only
 * re-enables the button.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;

/**
 * @描述 文件下载进度处理器
 */
final class DownloadProgressHandler extends Handler {
    final FileDownloadActivity activity;

    DownloadProgressHandler(FileDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages are skipped while the current thread carries the interrupted flag, but the
        // superclass still receives every message below.
        if (!Thread.currentThread().isInterrupted()) {
            switch (msg.what) {
                case 0:
                    // 设置进度条最大值
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.progressBar.setMax(activity.totalLength);
                    activity.openButton.setEnabled(false);
                    activity.progressBar.setProgress(activity.downloadedBytes);
                    break;
                case 1:
                    //更新进度条
                    activity.progressBar.setProgress(activity.downloadedBytes);
                    break;
                case 2:
                    //下载完成的处理逻辑
                    activity.progressBar.setVisibility(View.INVISIBLE);
                    activity.downloaded = true;
                    activity.updateButtonState();
                    activity.openButton.setEnabled(true);
                    ToastUtils.showToast(
                            "文件已经下载到:\nbelsatra/" + activity.fileName);
                    break;
                case -1:
                    activity.openButton.setEnabled(true);
                    break;
                default:
            }
        }
        super.handleMessage(msg);
    }
}
