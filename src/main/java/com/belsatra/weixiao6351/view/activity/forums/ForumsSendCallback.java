/*
 * Receives the image upload result from ImageUploadManager and queues the actual post. The result
 * is cast to a string array. It is wrapped, together with the activity's subject and the content
 * captured at click time, into a ForumsSendRequest, which is sent as message 0 to the activity's
 * handler and processed on that handler's looper.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class ForumsSendCallback implements ResultCallback {

    final ForumsSendClickListener2 parent;
    final String content;

    ForumsSendCallback(ForumsSendClickListener2 parent, String content) {
        this.parent = parent;
        this.content = content;
    }

    @Override
    public final void onResult(Object result) {
        String[] images = (String[]) result;
        parent.activity.handler.sendMessage(parent.activity.handler.obtainMessage(
                0, new ForumsSendRequest(parent.activity, images,
                        parent.activity.subject, content)));
    }
}
