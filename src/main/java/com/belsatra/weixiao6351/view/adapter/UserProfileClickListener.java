/*
 * Opens a user's profile screen for the user id carried in the tapped view's tag, which
 * ClickableLinkSpan sets before forwarding the tap here.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

/**
 * 跳到用户详细信息
 */
final class UserProfileClickListener implements View.OnClickListener {

	final ClassCircleAdapter adapter;

	UserProfileClickListener(ClassCircleAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag must hold a Long; a missing tag or a tag of another type makes this line throw.
		long uid = (Long) v.getTag();
		Intent intent = new Intent(adapter.context, UserProfileActivity.class);
		// CLEAR_TOP closes the screens above an existing profile screen in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("extra_uid_prifile", uid);
		adapter.context.startActivity(intent);
	}
}
