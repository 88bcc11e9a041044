/*
 * Keyboard action handler for the class search field: the IME search action starts a search and
 * returns true to consume the event, and any other action returns false so default handling
 * continues.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final WikiSearchClassActivity activity;

	SearchEditorActionListener(WikiSearchClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// 搜索按钮
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			WikiSearchClassActivity.startSearch(activity);
			return true;
		} else {
			return false;
		}
	}
}
