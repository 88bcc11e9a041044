/*
 * Opens the member filter screen with the current role filter and role name, using request code 0
 * for the result that screen returns.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

final class ManageClassMembersSiftListener implements View.OnClickListener {
	final ManageClassMembersActivity activity;

	ManageClassMembersSiftListener(final ManageClassMembersActivity manageClassMembersActivity) {
		this.activity = manageClassMembersActivity;
	}

	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(this.activity, SiftClassMembersActivity.class);
		intent.putExtra("role", this.activity.roleFilter);
		intent.putExtra("roleName", this.activity.roleName);
		this.activity.startActivityForResult(intent, 0);
	}
}
