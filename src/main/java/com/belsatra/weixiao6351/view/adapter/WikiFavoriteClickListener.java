/*
 * Cancels a favourite by passing the entity's tid to the static
 * FavoriteFragment.requestCancelCollect, so no fragment instance is needed for the call.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.WikiHomeEntity;
import com.belsatra.weixiao6351.view.fragment.FavoriteFragment;

final class WikiFavoriteClickListener implements View.OnClickListener {

	final WikiFavoriteAdapter adapter;
	final WikiHomeEntity entity;

	WikiFavoriteClickListener(WikiFavoriteAdapter wikiHomeAdapter, WikiHomeEntity wikiHomeEntity) {
		this.adapter = wikiHomeAdapter;
		this.entity = wikiHomeEntity;
	}

	public final void onClick(View v) {
		FavoriteFragment.requestCancelCollect(this.entity.getTid());
	}

}
