/*
 * Click listener that opens WikiClassActivity from the wiki main screen with a plain intent, using
 * the main activity as the context.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;

final class WikiClassListClickListener implements View.OnClickListener {
	final WikiMainActivity activity;

	WikiClassListClickListener(WikiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, WikiClassActivity.class);
		activity.startActivity(intent);
	}
}
