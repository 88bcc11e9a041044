/*
 * Stores the String[] result as imageUrls and then posts empty message 0 to uiHandler, so the
 * follow-up work runs on that handler only after the URLs are set.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class TagsLoadCallback implements ResultCallback {

    private final CircleUpdateStatusActivity activity;

    TagsLoadCallback(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        activity.imageUrls = (String[]) result;
        activity.uiHandler.sendEmptyMessage(0);
    }
}
