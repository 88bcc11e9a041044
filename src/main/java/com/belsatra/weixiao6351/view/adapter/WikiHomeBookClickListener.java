/*
 * Sends a book request for the entry's author uid through the static
 * WikiKnowledgeFragment.requestBook, and does nothing when the adapter has no fragment.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.WikiHomeEntity;
import com.belsatra.weixiao6351.view.fragment.WikiKnowledgeFragment;

final class WikiHomeBookClickListener implements View.OnClickListener {

	final WikiHomeAdapter2 adapter;
	final WikiHomeEntity entity;

	WikiHomeBookClickListener(WikiHomeAdapter2 wikiHomeAdapter2, WikiHomeEntity wikiHomeEntity) {
		this.adapter = wikiHomeAdapter2;
		this.entity = wikiHomeEntity;
	}

	public final void onClick(View v) {
		if (this.adapter.fragment != null) {
			WikiKnowledgeFragment.requestBook(this.adapter.fragment, this.entity.getUid());
		}
	}
}
