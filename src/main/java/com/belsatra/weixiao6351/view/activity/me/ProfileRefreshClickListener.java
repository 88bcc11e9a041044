package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

/**
 * Each tap asks to add the user as a friend, through UserProfileActivity.requestAddFriend.
 */
final class ProfileRefreshClickListener implements View.OnClickListener {
	final UserProfileActivity activity;

	ProfileRefreshClickListener(UserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.requestAddFriend();
	}
}
