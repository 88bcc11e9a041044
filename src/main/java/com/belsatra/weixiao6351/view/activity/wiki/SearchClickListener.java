/*
 * Click handler that calls startSearch only when the clicked view is the search button; clicks on
 * any other view are ignored.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.view.View;

import com.belsatra.weixiao6351.R;

final class SearchClickListener implements View.OnClickListener {
	final WikiSearchClassActivity activity;

	SearchClickListener(WikiSearchClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.iv_wiki_search_btn) {
			WikiSearchClassActivity.startSearch(activity);
		}
	}
}
