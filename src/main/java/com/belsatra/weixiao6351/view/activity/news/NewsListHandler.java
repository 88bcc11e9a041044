package com.belsatra.weixiao6351.view.activity.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class NewsListHandler extends Handler {

    final NewsListActivity activity;

    NewsListHandler(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // Message codes: 6 shows loading, 3 advances loadState, 4 completes the refresh and hides
        // the first-load bar, and 5 sets state 3 and hides the first-load bar.
        if (msg.what == 6) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
        } else if (msg.what == 3) {
            // Code 3 moves state 0 or 2 to 1, and only from 2 does it also post 4. Other states
            // are left alone.
            if (activity.loadState == 0) {
                activity.loadState = 1;
            } else if (activity.loadState == 2) {
                activity.loadState = 1;
                activity.handler.sendEmptyMessage(4);
            }
        } else if (msg.what == 4) {
            activity.onRefreshComplete();
            NewsListActivity.hideFirstLoadBar(activity);
        } else if (msg.what == 5) {
            activity.loadState = 3;
            activity.firstLoadBar.setVisibility(View.GONE);
        }
    }
}
