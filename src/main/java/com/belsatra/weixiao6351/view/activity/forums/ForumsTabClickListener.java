/*
 * Opens the user's own thread list from two tabs of the board screen. ll_faqi asks for threads the
 * user started with subview "me", and ll_huiying asks for threads they replied to with subview
 * "post"; each is titled from resources and carries the board title. Other view ids are ignored.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;

final class ForumsTabClickListener implements View.OnClickListener {

	private final ForumsListActivity activity;

	ForumsTabClickListener(ForumsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ll_faqi) {
			Intent intent = new Intent(activity, MyForumsListActivity.class);
			intent.putExtra("title", activity.getString(R.string.my_faqi));
			intent.putExtra("forumsTitle", activity.title);
			intent.putExtra("subview", "me");
			activity.startActivity(intent);
		} else if (id == R.id.ll_huiying) {
			Intent intent = new Intent(activity, MyForumsListActivity.class);
			intent.putExtra("title", activity.getString(R.string.my_huiying));
			intent.putExtra("forumsTitle", activity.title);
			intent.putExtra("subview", "post");
			activity.startActivity(intent);
		}
	}

}
