/*
 * Submits a new thread once the image upload has finished. After the default dispatch, every
 * message is treated as a ForumsSendRequest. Its title, content and images are sent along with the
 * activity's media path, and ForumsSendResultCallback handles the reply.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.os.Handler;
import android.os.Message;

final class ForumsSendHandler extends Handler {

    final ForumsSendActivity activity;

    ForumsSendHandler(ForumsSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // super.dispatchMessage still routes the message to any attached callback or handleMessage
        // before the submit runs.
        super.dispatchMessage(msg);
        ForumsSendRequest request = (ForumsSendRequest) msg.obj;
        activity.forumsApi.submitForumsContent(request.title, request.content,
                activity.getMediaPath(), request.images,
                new ForumsSendResultCallback(this));
    }
}
