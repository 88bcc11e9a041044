/*
 * Opens the profile screen for a thread author's uid, using the context of the adapter that
 * attached it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class ThreadAvatarClickListener implements View.OnClickListener {

	final ClassThreadListAdapter adapter;
	final long userId;

	ThreadAvatarClickListener(ClassThreadListAdapter adapter, long userId) {
		super();
		this.adapter = adapter;
		this.userId = userId;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, UserProfileActivity.class);
		// The uid travels under this extra key. The profile activity must read the same key.
		intent.putExtra("extra_uid_prifile", userId);
		adapter.context.startActivity(intent);
	}

}
