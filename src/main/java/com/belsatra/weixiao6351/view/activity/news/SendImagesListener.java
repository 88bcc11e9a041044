/*
 * Receives the uploaded image paths as a String array and stores them on the activity. It then
 * posts message 0 to sendHandler, so uploadNews runs on the handler's thread.
 */
package com.belsatra.weixiao6351.view.activity.news;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class SendImagesListener implements ResultCallback {
    final NewsSendActivity activity;

    SendImagesListener(NewsSendActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onResult(Object paths) {
        activity.imagePaths = (String[]) paths;
        activity.sendHandler.sendEmptyMessage(0);
    }
}
