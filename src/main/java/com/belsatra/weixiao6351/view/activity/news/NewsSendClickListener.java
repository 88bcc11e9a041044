/*
 * Opens NewsSendActivity from the news list and passes the list's title along. The activity is
 * started without requesting a result.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.content.Intent;
import android.view.View;

final class NewsSendClickListener implements View.OnClickListener {

    final NewsListActivity activity;

    NewsSendClickListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent(activity, NewsSendActivity.class);
        it.putExtra("title", activity.title);
        activity.startActivity(it);
    }
}
