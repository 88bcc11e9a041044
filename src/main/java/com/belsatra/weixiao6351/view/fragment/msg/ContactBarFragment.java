/*
 * Hosts two tabs on the contacts screen and switches between them by visibility: a chat list
 * backed by ChatManager, and a friends area filled with MsgContactsFragment. Chat changes arrive
 * through the ChatListener callback and reload the whole list. Local broadcasts turn a delete mode
 * on and off; in that mode, taps select chats instead of opening MsgActivity. The delete button
 * removes the selection, then broadcasts the quit action that this same fragment's receiver
 * handles. The listener and the receiver are registered in onCreateView and removed in onDestroy.
 */
package com.belsatra.weixiao6351.view.fragment.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.message.ChatListener;
import com.belsatra.weixiao6351.controller.message.ChatManager;
import com.belsatra.weixiao6351.model.jentity.TChat;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;
import com.belsatra.weixiao6351.view.adapter.ChatListAdapter;
import com.belsatra.weixiao6351.view.fragment.BaseFragment;

/**
 * The contacts screen's tab bar. tabIndex is the tab last shown: 0 the chats, where the menu
 * offers deleting, and 1 the friends (MsgContactsFragment). In delete mode (ACTION_DELETE_CHATS,
 * left by ACTION_DELETE_CHATS_QUIT) a tap selects a chat and the delete bar removes the selected.
 */
public class ContactBarFragment extends BaseFragment implements ChatListener, View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Static, so every instance shares one value and it can still be read after this fragment is
	 * gone.
	 */
	public static int tabIndex = 0;

	private View chatsLayout;
	private View friendsLayout;
	private View deleteButton;
	ChatListAdapter adapter;

	/**
	 * Both actions take the same path. The selection is cleared before the mode changes, so delete
	 * mode always starts, and ends, with nothing selected.
	 */
	private final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean deleting = "ACTION_DELETE_CHATS".equals(intent.getAction());
			adapter.selectAll(false);
			adapter.setEditing(deleting);
			deleteButton.setVisibility(deleting ? View.VISIBLE : View.GONE);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contact_bar, container, false);
		chatsLayout = view.findViewById(R.id.ll_chats);
		friendsLayout = view.findViewById(R.id.fl_friends);
		deleteButton = view.findViewById(R.id.btn_delete_chats);
		deleteButton.setOnClickListener(this);
		view.findViewById(R.id.tv_tab_chats).setOnClickListener(this);
		view.findViewById(R.id.tv_tab_friends).setOnClickListener(this);

		ListView listView = (ListView) view.findViewById(R.id.lv_chats);
		adapter = new ChatListAdapter(getActivity());
		// The adapter starts from ChatManager's current list; later changes arrive through
		// onChatChanged once the listener is added below.
		adapter.setChats(ChatManager.getInstance().getChats());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		ChatManager.getInstance().addListener(this);

		IntentFilter filter = new IntentFilter("ACTION_DELETE_CHATS");
		filter.addAction("ACTION_DELETE_CHATS_QUIT");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(deleteReceiver, filter);

		// The friends container is filled now, so switching to that tab later only changes
		// visibility.
		getFragmentManager().beginTransaction().replace(R.id.fl_friends, new MsgContactsFragment()).commit();
		// Each new view starts on the chats tab, which also resets tabIndex to 0.
		showTab(0);
		return view;
	}

	void showTab(int index) {
		tabIndex = index;
		chatsLayout.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		friendsLayout.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_tab_chats) {
			showTab(0);
		} else if (id == R.id.tv_tab_friends) {
			showTab(1);
		} else if (id == R.id.btn_delete_chats) {
			// Deleting first, then broadcasting the quit action, leaves delete mode through the
			// same receiver path that entered it.
			ChatManager.getInstance().deleteChats(adapter.getSelectedChats());
			LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("ACTION_DELETE_CHATS_QUIT"));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TChat chat = (TChat) adapter.getItem(position);
		if (adapter.isEditing()) {
			// The selected flag lives on the TChat itself; notifyDataSetChanged makes the adapter
			// redraw its rows from it.
			chat.selected = !chat.selected;
			adapter.notifyDataSetChanged();
		} else {
			Intent intent = new Intent(getActivity(), MsgActivity.class);
			intent.putExtra("extra_user_id", chat.userId);
			intent.putExtra("extra_user_name", chat.name);
			intent.putExtra("extra_user_avatar", chat.avatar);
			startActivity(intent);
		}
	}

	/** A chat was deleted (type -1) or changed by a message: the list is read again from the store. */
	@Override
	public void onChatChanged(short type, TChat chat) {
		// Every change, whatever its type, reloads the full list from ChatManager.
		adapter.setChats(ChatManager.getInstance().getChats());
	}

	@Override
	public void onDestroy() {
		ChatManager.getInstance().removeListener(this);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(deleteReceiver);
		super.onDestroy();
	}
}
