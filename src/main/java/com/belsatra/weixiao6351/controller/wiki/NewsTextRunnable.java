/*
 * Runnable that, when run, calls ImageUploadManager.saveStringToTempFileCopy on the stored text
 * and passes its result, with the callback, to the manager's deliverResult. The work happens on
 * whatever thread executes it.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class NewsTextRunnable implements Runnable {
    final ImageUploadManager textHelper;
    final String text;
    final ResultCallback resultCallback;

    NewsTextRunnable(ImageUploadManager textHelper, String text, ResultCallback resultCallback) {
        this.textHelper = textHelper;
        this.text = text;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void run() {
        this.textHelper.deliverResult(this.resultCallback, ImageUploadManager.saveStringToTempFileCopy(this.text));
    }
}
