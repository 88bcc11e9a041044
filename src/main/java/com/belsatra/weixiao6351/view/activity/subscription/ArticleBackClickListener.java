package com.belsatra.weixiao6351.view.activity.subscription;

import android.view.View;

final class ArticleBackClickListener implements View.OnClickListener {
    final SubscriptionViewArticleActivity articleActivity;
    ArticleBackClickListener(SubscriptionViewArticleActivity activity) {
        articleActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is ignored, and every click opens the activity's popup.
        articleActivity.showPopup();
    }
}
