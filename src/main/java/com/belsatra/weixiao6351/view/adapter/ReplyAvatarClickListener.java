/*
 * Opens the user profile screen for a reply's author and passes the uid as an extra; a uid of zero
 * or below opens nothing.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class ReplyAvatarClickListener implements View.OnClickListener {

	final long uid;
	final ForumReplyAdapter adapter;
	
	ReplyAvatarClickListener(ForumReplyAdapter adapter, long uid) {
		this.adapter = adapter;
		this.uid = uid;
	}

	@Override
	public void onClick(View v) {
		if (uid > 0) {
			Intent intent = new Intent(adapter.context,
					UserProfileActivity.class);
			intent.putExtra("extra_uid_prifile", uid);
			adapter.context.startActivity(intent);
		}
	}
}
