/*
 * Callback passed to ImageUploadManager.deleteAsync by sendAttachment. It gives the message a url
 * built from its msgId, moves the returned file into the cache under that url, and hands the
 * message to downloadAttachment, which uploads the cached file.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.model.jentity.TMsg;

final class UploadListener implements ResultCallback {

    final MessageController owner;
    final TMsg message;
    final String userKey;

    UploadListener(MessageController controller, TMsg msg, String key) {
        this.owner = controller;
        this.message = msg;
        this.userKey = key;
    }

    @Override
    public final void onResult(Object object) {
        String src = (String) object;
        this.message.url = "http://" + this.message.msgId;

        MessageController.copyImageCache(src, this.message.url);
        MainApplication.renameCacheEntry(this.message.attPath, StorageFileUtils.getCacheFilePath(this.message.url));
        this.message.attPath = null;
        this.owner.downloadAttachment(this.message, this.userKey);
    }

}
