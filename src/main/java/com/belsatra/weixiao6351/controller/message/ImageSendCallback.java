/*
 * Finishes an upload that MessageController starts. The callback writes the outcome into the
 * message, stores it under userKey, and then tells the message listeners.
 */
package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.TMsg;

/**
 * Completes an image or voice send: on success the message takes the server time and url (the
 * cached file moves to the new url) and becomes sent (2), otherwise failed (3).
 */
final class ImageSendCallback implements StringCallback {

    final MessageController owner;
    final TMsg message;
    final String filename;
    final String userKey;

    ImageSendCallback(MessageController controller, TMsg msg, String filename, String userKey) {
        this.owner = controller;
        this.message = msg;
        this.filename = filename;
        this.userKey = userKey;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(String result) {
        // A null result, meaning no answer, counts as a failure, the same as an answer that
        // isSuccess rejects.
        if (result != null && MessageController.isSuccess(result)) {
            long serverTime = MessageController.parseTimestamp(result);
            // A time of zero means the answer had none, so the local createTime is kept.
            if (serverTime != 0) {
                this.message.createTime = serverTime;
            }
            String url = MessageController.parseUrl(result);
            if (!StringUtils.isEmpty(url)) {
                // The cache entry is copied before url changes, so the picture is still found
                // under the new url.
                MessageController.copyImageCache(this.filename, url);
                this.message.url = url;
            }
            this.message.status = 2;
        } else {
            this.message.status = 3;
        }
        // Both branches store the message and then notify, so listeners always see the final
        // status of 2 or 3.
        this.owner.updateMsg(this.message, this.userKey);
        this.owner.notifyListeners(this.message);
    }
}
