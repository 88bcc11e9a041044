/*
 * Opens WikiSearchClassActivity from the main screen and forwards the tags of the loaded main
 * entity.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;

final class WikiSearchClassClickListener implements View.OnClickListener {
	final WikiMainActivity activity;

	WikiSearchClassClickListener(WikiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, WikiSearchClassActivity.class);
		// This needs mainEntity to have been set by a finished main load before the click.
		intent.putExtra("tags", activity.mainEntity.tags);
		activity.startActivity(intent);
	}
}
