/*
 * Opens the profile screen of the subscription account, given by the activity's number, when the
 * title bar's profile button is tapped.
 */
package com.belsatra.weixiao6351.view.activity.subscription;

import android.content.Intent;
import android.view.View;

final class ArticleListProfileClickListener implements View.OnClickListener {
	final SubscriptionArticleListActivity activity;

	ArticleListProfileClickListener(SubscriptionArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, SubscriptionProfileActivity.class);
		intent.putExtra("number", activity.number);
		activity.startActivity(intent);
	}
}
