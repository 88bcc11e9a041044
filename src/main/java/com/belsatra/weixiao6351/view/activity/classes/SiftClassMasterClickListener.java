/*
 * Click listener bound to one fixed row index; each press passes that index to
 * SiftClassMasterActivity.returnRole.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

final class SiftClassMasterClickListener implements View.OnClickListener {
	final SiftClassMasterActivity activity;
	final int role;

	SiftClassMasterClickListener(SiftClassMasterActivity activity, int role) {
		this.activity = activity;
		this.role = role;
	}

	@Override
	public final void onClick(View v) {
		activity.returnRole(role);
	}
}
