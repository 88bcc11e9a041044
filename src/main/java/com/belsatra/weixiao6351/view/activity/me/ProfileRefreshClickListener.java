package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

/**
 * Each tap re-requests the profile through UserProfileActivity.refresh.
 */
final class ProfileRefreshClickListener implements View.OnClickListener {
	final UserProfileActivity activity;

	ProfileRefreshClickListener(UserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		UserProfileActivity.refresh(this.activity);
	}
}
