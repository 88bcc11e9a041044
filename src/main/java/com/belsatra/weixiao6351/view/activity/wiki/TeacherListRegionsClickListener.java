/*
 * Any click opens the region picker for a result with request code 0, passing no type or cities
 * extras.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;

final class TeacherListRegionsClickListener implements View.OnClickListener {
	final WikiTeacherListActivity activity;
	TeacherListRegionsClickListener(WikiTeacherListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, WikiRegionsActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
