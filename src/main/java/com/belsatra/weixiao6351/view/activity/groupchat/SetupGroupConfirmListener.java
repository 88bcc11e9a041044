/*
 * Done-button listener for SetupGroupActivity. It calls submitNewMembers when existingMembers is
 * set, and submitNewGroup otherwise.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;

final class SetupGroupConfirmListener implements View.OnClickListener {

	final SetupGroupActivity activity;

	SetupGroupConfirmListener(SetupGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.existingMembers != null) {
			SetupGroupActivity.submitNewMembers(activity);
		} else {
			SetupGroupActivity.submitNewGroup(activity);
		}
	}
}
