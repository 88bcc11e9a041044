/*
 * Dispatches taps on the class tip banners by view id. The bind tip opens the student join screen,
 * the space tips open a web page or a module, and the cancel icon hides the bind tip.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.classes.StudentJoinClassActivity;
import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;

final class ProfileTipsClickListener implements View.OnClickListener {

	final MyClassDetailView	fragment;

	ProfileTipsClickListener(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.rl_bind_tips) {
			Intent intent = new Intent(fragment.activity, StudentJoinClassActivity.class);
			intent.putExtra("cid", fragment.classId);
			fragment.activity.startActivity(intent);
		} else if (id == R.id.rl_space_none_tips) {
			Intent intent = new Intent(fragment.activity, WebViewActivity.class);
			// Reads detail.profile directly, so this tip must only be tappable once the class
			// detail has loaded.
			intent.putExtra("url", fragment.detail.profile.space_url);
			fragment.activity.startActivity(intent);
		} else if (id == R.id.iv_bind_cancel) {
			// The bind tip is hidden for this view only; nothing here stores the choice.
			fragment.bindTipsLayout.setVisibility(View.GONE);
		} else if (id == R.id.rl_space_tips) {
			// Opens the module stored in extraValue, the same path as a list row tap.
			MyClassDetailView.openModule(fragment, fragment.extraValue);
		} else if (id == R.id.iv_space_intro) {
			Intent intent = new Intent(fragment.activity, WebViewActivity.class);
			// extraText is used as the page url, and the web screen is told to hide its right-hand
			// title button.
			intent.putExtra("url", fragment.extraText);
			intent.putExtra("hiderightbutton", true);
			fragment.activity.startActivity(intent);
		}
	}

}
