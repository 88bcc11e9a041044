/*
 * Reaches into the article activity's loadingView field and sets it GONE when a result arrives;
 * the result value is never read, so any delivered result hides the view.
 */
package com.belsatra.weixiao6351.view.activity.subscription;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

// Hides the loading view once the request finishes.
final class ArticleHideCallback implements ResultCallback {
    final SubscriptionViewArticleActivity articleActivity;
    ArticleHideCallback(SubscriptionViewArticleActivity activity) {
        articleActivity = activity;
    }

    @Override
    public final void onResult(Object result) {
        articleActivity.loadingView.setVisibility(View.GONE);
    }
}
