/*
 * Opens the profile screen of a thread's author when the author area is tapped, passing the author
 * uid as an extra and hiding the soft keyboard before starting it.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ForumsTopEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class ForumsAuthorClickListener implements View.OnClickListener {

	private final ForumsDetailActivity activity;
	private final ForumsTopEntity topEntity;

	ForumsAuthorClickListener(ForumsDetailActivity activity, ForumsTopEntity topEntity) {
		this.activity = activity;
		this.topEntity = topEntity;
	}

	@Override
	public void onClick(View v) {
		long authorId = topEntity.uid;
		// A uid of zero or below counts as having no author, so the tap does nothing.
		if (authorId > 0) {
			Intent intent = new Intent(activity, UserProfileActivity.class);
			intent.putExtra("extra_uid_prifile", authorId);
			BaseActivity.hideSoftKeyBoard(activity);
			activity.startActivity(intent);
		}
	}
}
