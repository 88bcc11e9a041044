package com.belsatra.weixiao6351.view.fragment.msg;

import com.belsatra.weixiao6351.view.fragment.BaseFragment;

/**
 * The contacts screen's tab bar. tabIndex is the tab last shown: 0 the chats, where the menu
 * offers deleting, and 1 the friends.
 */
public class ContactBarFragment extends BaseFragment {
	public static int tabIndex = 0;
}
