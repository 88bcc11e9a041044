/*
 * Long-click handler for a footer group row. It asks the fragment to confirm deleting the chat
 * found at the row's index in groupChats when pressed.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.view.View;

final class GroupLongClickListener implements View.OnLongClickListener {
	final ExploreFragment fragment;
	final int position;

	GroupLongClickListener(ExploreFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public final boolean onLongClick(View v) {
		ExploreFragment.showDeleteGroupDialog(fragment, fragment.groupChats.get(position));
		// Consumes the long click, so the row's click does not also fire.
		return true;
	}
}
