/*
 * On a tap, opens ImagePagerActivity to show the avatar, passing the URL in a one-item array.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

final class AvatarClickListener implements View.OnClickListener {
	final UserProfileActivity activity;
	final String avatarUrl;

	AvatarClickListener(UserProfileActivity activity, String avatarUrl) {
		this.activity = activity;
		this.avatarUrl = avatarUrl;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, ImagePagerActivity.class);
		// The suffix starts with "&", so it extends a query string already present in avatarUrl;
		// the index extra passed alongside is -1.
		String[] urls = new String[]{this.avatarUrl + "&original=1"};
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", -1);
		activity.startActivity(intent);
	}
}
