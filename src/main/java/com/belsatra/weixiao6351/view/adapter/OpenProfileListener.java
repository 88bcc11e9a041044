/*
 * Avatar click handler for reply rows: for a positive uid it starts UserProfileActivity from the
 * adapter's context, passing the uid under extra_uid_prifile; any other uid is ignored.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class OpenProfileListener implements View.OnClickListener {
	final NewsReplyAdapter adapter;
	final long uid;
	OpenProfileListener(NewsReplyAdapter adapter, long uid) {
		this.adapter = adapter;
		this.uid = uid;
	}
	
	@Override
	public final void onClick(View v) {
		if (uid > 0) {
			Intent intent = new Intent(adapter.context, UserProfileActivity.class);
			intent.putExtra("extra_uid_prifile", uid);
			adapter.context.startActivity(intent);
		}
	}
}
