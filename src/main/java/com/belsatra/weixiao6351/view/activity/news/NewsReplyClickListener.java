/*
 * Opens NewsReplyActivity for the news shown in NewsDetailActivity. The news id goes as nid,
 * together with the sid and the other-school flag, so the reply page refers to the same item.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.content.Intent;
import android.view.View;

final class NewsReplyClickListener implements View.OnClickListener {

    final NewsDetailActivity activity;

    NewsReplyClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 回复
     */
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, NewsReplyActivity.class);
        intent.putExtra("nid", activity.newsId);
        intent.putExtra("sid", activity.sid);
        intent.putExtra("fromOtherSchool", activity.fromOtherSchool);
        activity.startActivity(intent);
    }
}
