/*
 * Takes a reply count that arrives as a String, caps it and passes it to
 * NewsDetailActivity.setReplyCount. Results of any other type are ignored.
 */
package com.belsatra.weixiao6351.view.activity.news;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class NewsDetailCountCallback implements ResultCallback {

    final NewsDetailActivity activity;

    NewsDetailCountCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        if (result instanceof String) {
            int count = Integer.valueOf((String)result);
            // The shown count is capped, so "1500" is displayed as 999.
            if (count > 999) {
                count = 999;
            }
            NewsDetailActivity.setReplyCount(activity, count);
        }
    }
}
