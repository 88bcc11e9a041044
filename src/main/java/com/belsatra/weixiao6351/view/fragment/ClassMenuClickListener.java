/*
 * Dispatches taps in the class popup menu by view id. Profile editing, master setup and member
 * management each start a screen for result and pass the class id. Quitting goes through a confirm
 * dialog instead of starting a screen.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.classes.ClassMasterActivity;
import com.belsatra.weixiao6351.view.activity.classes.EditClassDetailActivity;
import com.belsatra.weixiao6351.view.activity.classes.ManageClassMembersActivity;

final class ClassMenuClickListener implements View.OnClickListener {

	final MyClassDetailView	fragment;

	ClassMenuClickListener(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ll_set_profile) {
			Intent intent = new Intent(fragment.activity, EditClassDetailActivity.class);
			intent.putExtra("cid", fragment.classId);
			intent.putExtra("className", fragment.title);
			// Each screen uses its own request code (1000, 1002, 1001), so results coming back to
			// the activity can be told apart by code.
			fragment.activity.startActivityForResult(intent, 1000);
		} else if (id == R.id.ll_master) {
			Intent intent = new Intent(fragment.activity, ClassMasterActivity.class);
			intent.putExtra("cid", fragment.classId);
			fragment.activity.startActivityForResult(intent, 1002);
		} else if (id == R.id.ll_member) {
			Intent intent = new Intent(fragment.activity, ManageClassMembersActivity.class);
			intent.putExtra("cid", fragment.classId);
			intent.putExtra("title", fragment.activity.getString(R.string.members_management));
			intent.putExtra("type", 1);
			fragment.activity.startActivityForResult(intent, 1001);
		} else if (id == R.id.ll_quite) {
			MyClassDetailView.showQuitConfirmDialog(fragment);
		}
		// Runs after every branch, an unmatched id included, so the popup closes on any tap.
		fragment.popupWindow.dismiss();
	}

}
