/*
 * Opens the article list of the tapped subscription account and clears that row's article count so
 * the list redraws without it.
 */
package com.belsatra.weixiao6351.view.activity.subscription;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.SubscriptionItemEntity;

final class SubscriptionItemClickListener implements AdapterView.OnItemClickListener {
	final SubscriptionActivity activity;

	SubscriptionItemClickListener(SubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The row id indexes entity.list directly, so id 4 opens the fifth subscription.
		SubscriptionItemEntity item = activity.entity.list.get((int) id);
		Intent intent = new Intent(activity, SubscriptionArticleListActivity.class);
		intent.putExtra("number", item.number);
		intent.putExtra("name", item.name); 
		activity.startActivity(intent);
		// The count is zeroed after the next screen is started, and the adapter is told its data
		// changed, so the row then shows a count of 0.
		item.article.count = 0;
		activity.adapter.notifyDataSetChanged();
	}
}
