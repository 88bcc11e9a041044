/*
 * Reloads the news detail whenever a broadcast with action ACTION_REPLY_COUNT_CHANGED arrives.
 * Broadcasts with any other action are ignored.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NewsDetailReplyCountReceiver extends BroadcastReceiver {

    final NewsDetailActivity activity;

    NewsDetailReplyCountReceiver(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("ACTION_REPLY_COUNT_CHANGED".equals(intent.getAction())) {
            activity.loadNews();
        }
    }
}
