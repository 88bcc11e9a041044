/*
 * Restarts a download on click: the open button gets its download label back and the
 * download-again text is hidden before startDownload runs on the activity.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.view.View;

import com.belsatra.weixiao6351.R;

/**
 * @描述 重置文件下载监听
 */
final class FileDownloadResetListener implements View.OnClickListener {
    final FileDownloadActivity activity;

    FileDownloadResetListener(FileDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openButton.setText(R.string.btn_download);
        activity.downloadAgainText.setVisibility(View.INVISIBLE);
        activity.startDownload();
    }
}
