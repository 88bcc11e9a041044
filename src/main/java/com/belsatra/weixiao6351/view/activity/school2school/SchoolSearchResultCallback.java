/*
 * Carries a school search response back into SchoolContactSearchActivity. It keeps the page index
 * the request was issued with and hands both to the activity's static handler.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class SchoolSearchResultCallback implements ResultCallback {
	final SchoolContactSearchActivity activity;
	final int pageIndex;
	final int index;

	SchoolSearchResultCallback(SchoolContactSearchActivity activity, int pageIndex, int index) {
		this.activity = activity;
		this.pageIndex = pageIndex;
		this.index = index;
	}

	@Override
	public final void onResult(Object obj) {
		// The pageIndex passed here is the value fixed when this callback was built, not the list
		// size when the result arrives.
		SchoolContactSearchActivity.handleSearchResult(activity, pageIndex, obj);   
	}
}
