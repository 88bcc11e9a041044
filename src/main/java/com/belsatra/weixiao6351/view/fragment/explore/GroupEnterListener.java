/*
 * Click handler bound to one footer row. The index fixed at construction picks the chat from the
 * fragment's groupChats at tap time.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.view.activity.groupchat.GroupMsgActivity;

/**
 * Opens the chat at the row's index in GroupMsgActivity under key "entity".
 */
final class GroupEnterListener implements View.OnClickListener {
	final ExploreFragment fragment;
	final int position;

	GroupEnterListener(ExploreFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The chat is read when the row is clicked, not when the listener is built, so it is
		// whatever groupChats holds at that index at that moment.
		GroupChatEntity entity = fragment.groupChats.get(position);
		Intent intent = new Intent(fragment.getActivity(), GroupMsgActivity.class);
		intent.putExtra("entity", entity);
		fragment.startActivity(intent);
	}
}
