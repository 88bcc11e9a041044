/*
 * Click handler for the explore footer's add-group row. It keeps the fragment so it can start
 * SetupGroupActivity from that fragment's activity.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.groupchat.SetupGroupActivity;

/**
 * The footer's add-group row: opens the member picker with cid 0, which creates a school group.
 */
final class CreateGroupListener implements View.OnClickListener {
	final ExploreFragment fragment;

	CreateGroupListener(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), SetupGroupActivity.class);
		// The 0L literal stores the extra as a long, the same cid 0L that ExploreLoader reads the
		// school's chats with.
		intent.putExtra("cid", 0L);
		fragment.startActivity(intent);
	}
}
