/*
 * Opens MsgActivity for the user shown in UserProfileActivity, passing that user's uid, name and
 * avatar as extras.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;

final class MessageUserClickListener implements View.OnClickListener{
	final UserProfileActivity activity;
	MessageUserClickListener(UserProfileActivity myActivity){
		this.activity = myActivity;
	}
	@Override
	public void onClick(View v) {
		Intent listenIntent = new Intent(activity, MsgActivity.class);
		// This reads activity.profileEntity, which ProfileLoadCallback fills in after a successful
		// load.
		listenIntent.putExtra("extra_user_id", activity.profileEntity.uid);
		listenIntent.putExtra("extra_user_name", activity.profileEntity.name);
		listenIntent.putExtra("extra_user_avatar", activity.profileEntity.avatar);
		activity.startActivity(listenIntent);
	}
}
