/*
 * Opens the article view for a tapped row of a subscription's article list. It passes the
 * subscription number, the account name used as the screen title, the article title and the
 * article id.
 */
package com.belsatra.weixiao6351.view.activity.subscription;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.SubscriptionArticleEntity;

final class ArticleItemClickListener implements AdapterView.OnItemClickListener {	
	final SubscriptionArticleListActivity activity;

	ArticleItemClickListener(SubscriptionArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The row id is the index into the activity's articles list, so id 2 opens
		// articles.get(2). The list's own title travels as name and the article's title as title.
		int index = (int) id;

		Intent intent = new Intent(activity, SubscriptionViewArticleActivity.class);
		intent.putExtra("number", ((SubscriptionArticleEntity) activity.articles.get(index)).number);
		intent.putExtra("name", activity.title);
		intent.putExtra("title", ((SubscriptionArticleEntity) activity.articles.get(index)).title);
		intent.putExtra("aid", ((SubscriptionArticleEntity) activity.articles.get(index)).aid);
		activity.startActivity(intent);
	}
}
