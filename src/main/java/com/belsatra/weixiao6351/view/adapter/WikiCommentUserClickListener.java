/*
 * Opens UserProfileActivity from the adapter's context for the commenter uid captured when the row
 * was bound, passing it as a long under "extra_uid_prifile".
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class WikiCommentUserClickListener implements View.OnClickListener {

	final WikiCommentAdapter adapter;
	final long uid;

	WikiCommentUserClickListener(WikiCommentAdapter wikiCommentAdapter, long j) {
		this.adapter = wikiCommentAdapter;
		this.uid = j;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.context, UserProfileActivity.class);
		intent.putExtra("extra_uid_prifile", this.uid);
		this.adapter.context.startActivity(intent);
	}
}
