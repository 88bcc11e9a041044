/*
 * Handles the join button of the class detail screen. Nothing happens until detail and its profile
 * are loaded. Admin and school roles get the cannot-join dialog, and every other user follows the
 * class's joinperm value.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.view.activity.classes.JoinClassActivity;

final class JoinClickListener implements View.OnClickListener {

	final MyClassDetailView	fragment;

	JoinClickListener(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.detail != null && fragment.detail.profile != null) {
			// The role check comes before joinperm, so these roles never reach the join request,
			// whatever the class allows.
			if (AppNavigator.isAdminRole() || AppNavigator.isSchoolRole()) {
				MyClassDetailView.showCannotJoinDialog(fragment);
			} else {
				// joinperm 0 (open) joins at once. 1 opens the join screen with request code 1003.
				// Any other value shows the unavailable message.
				if (fragment.detail.profile.joinperm == 0) {
					MyClassDetailView.requestJoinClass(fragment);
				} else if (fragment.detail.profile.joinperm == 1) {
					Intent intent = new Intent(fragment.activity, JoinClassActivity.class);
					intent.putExtra("cid", fragment.classId);
					// Request code 1003 marks this result when the join screen returns to the
					// activity.
					fragment.activity.startActivityForResult(intent, 1003);
				} else {
					MyClassDetailView.showCannotJoinDialog(fragment);
				}
			}
		}
	}

}
