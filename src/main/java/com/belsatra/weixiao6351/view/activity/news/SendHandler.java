/*
 * Performs the second step of sending news. On any message it reads the allow-reply switch as 1 or
 * 0 and calls uploadNews with the stored title, content, uploaded image paths and news title. The
 * result goes to SendResultListener.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.os.Handler;
import android.os.Message;

final class SendHandler extends Handler {
    final NewsSendActivity activity;

    SendHandler(NewsSendActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void handleMessage(Message msg) {
        activity.allowReply = activity.postView.isAllowReply() ? 1 : 0;
        activity.newsController.uploadNews(activity.inputTitle, activity.inputContent, activity.imagePaths, activity.newsTitle, activity.allowReply, new SendResultListener(SendHandler.this));
    }
}
