/*
 * Opens WikiMineActivity for a result, passing the given title and the activity's current counts.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;

final class WikiMineClickListener implements View.OnClickListener {
	final WikiMainActivity activity;
	final String title;

	WikiMineClickListener(WikiMainActivity activity, String title) {
		this.activity = activity;
		this.title = title;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, WikiMineActivity.class);
		intent.putExtra("title", title);
		// subscriberCount carries teacherCount and subscribedWikiCount carries classCount, so the
		// counts are only as fresh as the last load.
		intent.putExtra("subscriberCount", activity.teacherCount);
		intent.putExtra("subscribedWikiCount", activity.classCount);
		activity.startActivityForResult(intent, 0);
	}
}
