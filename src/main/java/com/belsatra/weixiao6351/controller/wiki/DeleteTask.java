package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

/**
 * The key is saved to a temp file first, and the returned path is then delivered to the callback.
 */
final class DeleteTask implements Runnable{
    final ImageUploadManager outer;
    final String key;
    final ResultCallback callback;

    DeleteTask(ImageUploadManager outer, String key, ResultCallback callback) {
        this.outer = outer;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        String imageUri = outer.saveStringToTempFile(key);
        outer.deliverResult(callback, imageUri);
    }
}
