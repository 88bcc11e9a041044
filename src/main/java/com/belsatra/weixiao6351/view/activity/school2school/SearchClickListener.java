/*
 * Starts the activity's search whenever the view it is attached to is clicked.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
	final SchoolContactSearchActivity activity;

	SearchClickListener(SchoolContactSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.search();
	}
}
