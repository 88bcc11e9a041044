/*
 * Click listener that opens WikiTeacherListActivity from the wiki main screen with a plain intent.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;

final class WikiTeacherListClickListener implements View.OnClickListener {
	final WikiMainActivity activity;

	WikiTeacherListClickListener(WikiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, WikiTeacherListActivity.class);
		activity.startActivity(intent);
	}
}
