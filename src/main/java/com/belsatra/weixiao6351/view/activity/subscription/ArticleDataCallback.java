package com.belsatra.weixiao6351.view.activity.subscription;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

// Passes the article request result on to the activity.
final class ArticleDataCallback implements ResultCallback {
    final SubscriptionViewArticleActivity articleActivity;
    ArticleDataCallback(SubscriptionViewArticleActivity activity) {
        articleActivity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The result is passed on unchanged and uncast, so showArticle must handle any type
        // the request delivers.
        articleActivity.showArticle(result);
    }
}
