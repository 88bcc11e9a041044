/*
 * Makes one button serve two roles: once the activity's downloaded flag is set, a click opens the
 * file, and before that it starts the download.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.view.View;

/**
 * @描述 文件下载开启切换监听
 */
final class FileDownloadToggleListener implements View.OnClickListener {
    final FileDownloadActivity activity;

    FileDownloadToggleListener(FileDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.downloaded) {
            activity.openFile();
        } else {
            activity.startDownload();
        }
    }
}
