/*
 * On a tap, opens UserProfileActivity for the author of the post, closing the soft keyboard first.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ForumsTopEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class ClassForumProfileClick implements View.OnClickListener {
	final ClassForumDetailActivity activity;
	final ForumsTopEntity topEntity;

	ClassForumProfileClick(ClassForumDetailActivity activity, ForumsTopEntity topEntity){
		this.activity = activity;
		this.topEntity = topEntity;
	}

	@Override
	public final void onClick(View v) {
		long uid = topEntity.uid;
		// A uid of zero or less gives no profile to open, so the tap does nothing.
		if (uid > 0) {
			Intent intent = new Intent(activity, UserProfileActivity.class);
			intent.putExtra("extra_uid_prifile", uid);
			// The keyboard is hidden before the new screen starts, so it is not left open over it.
			BaseActivity.hideSoftKeyBoard(activity);
			activity.startActivity(intent);
		}
	}
}
