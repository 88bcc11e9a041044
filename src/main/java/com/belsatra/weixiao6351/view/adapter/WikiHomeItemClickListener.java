/*
 * Opens WikiDetailActivity for a tapped home entry, passing its tid string under
 * "extra_wiki_detail_id". The class list fills this same key from its numeric kid.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.WikiHomeEntity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiDetailActivity;

final class WikiHomeItemClickListener implements View.OnClickListener {
	final WikiHomeAdapter2 adapter;
	final WikiHomeEntity entity;

	WikiHomeItemClickListener(WikiHomeAdapter2 wikiHomeAdapter2, WikiHomeEntity wikiHomeEntity) {
		this.adapter = wikiHomeAdapter2;
		this.entity = wikiHomeEntity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.context, WikiDetailActivity.class);
		intent.putExtra("extra_wiki_detail_id", this.entity.getTid());
		this.adapter.context.startActivity(intent);
	}
}
