/*
 * Opens a tapped class. Paid classes the user has no access to lead to the teacher shop screen,
 * and all others lead to the detail screen.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.WikiClassEntity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiDetailActivity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiShopTeacherActivity;

final class WikiClassClickListener implements View.OnClickListener {
	final WikiClassAdapter adapter;
	final WikiClassEntity entity;

	WikiClassClickListener(WikiClassAdapter wikiClassAdapter, WikiClassEntity wikiClassEntity) {
		this.adapter = wikiClassAdapter;
		this.entity = wikiClassEntity;
	}

	public final void onClick(View v) {
		// The shop path needs all three conditions: the class is not free, it is not subscribed,
		// and its uid differs from the stored current user's. For example, a paid class the user
		// owns opens directly in detail.
		if (!this.entity.free && !this.entity.subscribed && this.entity.uid != PreferenceStore.getInstance().getUidLong()) {
			Intent intent = new Intent(this.adapter.context, WikiShopTeacherActivity.class);
			intent.putExtra("tid", this.entity.uid);
			intent.putExtra("kid", this.entity.kid);
			this.adapter.context.startActivity(intent);
		} else {
			Intent intent = new Intent(this.adapter.context, WikiDetailActivity.class);
			intent.putExtra("extra_wiki_detail_id", this.entity.kid + "");
			this.adapter.context.startActivity(intent);
		}
	}
}
