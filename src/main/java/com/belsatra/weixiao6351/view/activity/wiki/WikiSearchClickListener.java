/*
 * Click listener that starts WikiSearchActivity from a WikiActivity, with no extras.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;

final class WikiSearchClickListener implements View.OnClickListener {
	final WikiActivity activity;

	WikiSearchClickListener(WikiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, WikiSearchActivity.class);
		activity.startActivity(intent);
	}
}
