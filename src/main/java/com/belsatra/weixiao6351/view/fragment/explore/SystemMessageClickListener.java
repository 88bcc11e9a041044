/*
 * Opens the system-message screen with a fixed title, then clears the stored new count and redraws
 * SchoolFragment.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.view.activity.me.SystemMessageActivity;

final class SystemMessageClickListener implements View.OnClickListener {

	final SchoolFragment fragment;

	SystemMessageClickListener(SchoolFragment paramSchoolFragment) {
		this.fragment = paramSchoolFragment;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.fragment.getActivity(),
				SystemMessageActivity.class);
		localIntent.putExtra("title", "我的消息");
		this.fragment.startActivity(localIntent);
		// The count is cleared in the same click that opens the screen, so updateNewCount and
		// onDataChanged run right away and the badge drops.
		SettingStore.getInstance().setSystemMessageNewCount(0);
		this.fragment.updateNewCount();
		SchoolFragment.onDataChanged(this.fragment);
	}
}
