/*
 * Listens for the local ACTION_REPLY_COUNT_CHANGED broadcast from NewsReplyActivity and reloads
 * the news on the detail screen, so its reply count stays current. Other actions are ignored.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReplyCountReceiver extends BroadcastReceiver {
    final HeadlineDetailActivity activity;

    ReplyCountReceiver(HeadlineDetailActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onReceive(Context ctx, Intent intent) {
        String action = intent.getAction();
        if ("ACTION_REPLY_COUNT_CHANGED".equals(action)) {
            activity.loadNews();
        }
    }
}
