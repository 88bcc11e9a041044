/*
 * Tapping a suggestion copies its tag text into the keyword field before searching, so startSearch
 * reads the chosen tag.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.view.View;
import android.widget.AdapterView;

final class SearchSuggestItemClickListener implements AdapterView.OnItemClickListener {
	final WikiSearchClassActivity activity;

	SearchSuggestItemClickListener(WikiSearchClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row id, not the position, indexes the tag list.
		activity.keywordEdit.setText(activity.tags.list.get((int) id));
		WikiSearchClassActivity.startSearch(activity);
	}
}
