/*
 * Reloads the news list from offset 0 with the current type on every broadcast it receives,
 * because the intent's action is never checked.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NewsListRefreshReceiver extends BroadcastReceiver {

    final NewsListActivity activity;

    NewsListRefreshReceiver(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.loadPage(0, activity.type);
    }
}
