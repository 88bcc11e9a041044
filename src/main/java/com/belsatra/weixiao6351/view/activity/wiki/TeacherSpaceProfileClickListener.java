/*
 * Any click opens the user profile screen for the teacher shown, passing teacherId under the key
 * "extra_uid_prifile" exactly as spelled.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class TeacherSpaceProfileClickListener implements View.OnClickListener {
	final WikiTeacherSpaceActivity activity;

	TeacherSpaceProfileClickListener(WikiTeacherSpaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, UserProfileActivity.class);
		intent.putExtra("extra_uid_prifile", activity.teacherId);
		activity.startActivity(intent);
	}
}
