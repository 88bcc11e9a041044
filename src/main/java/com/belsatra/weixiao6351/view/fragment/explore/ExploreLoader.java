/*
 * Runnable that fills the fragment's groupChats and then signals renderHandler with message 0.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;

/**
 * Reads the school's group chats (cid 0) off the main thread; renderHandler then rebuilds the
 * footer from the stored list.
 */
final class ExploreLoader implements Runnable {
	final ExploreFragment fragment;

	ExploreLoader(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.groupChats = GroupChatManager.getInstance().getChatList(0L);
		// The message is sent only after the assignment, so renderHandler always reads the new
		// list.
		fragment.renderHandler.sendEmptyMessage(0);
	}
}
