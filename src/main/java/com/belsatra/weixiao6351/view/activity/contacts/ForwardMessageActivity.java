/*
 * Lets the user choose where to forward one message, read from the "extra_msg" intent extra.
 * onCreate puts a header of target shortcuts above a chat list; bureau accounts get three
 * shortcuts and other accounts get four. It then starts ForwardChatLoadThread to fill the list and
 * registers a receiver for the local "ACTION_SEND_OVER" broadcast, which onDestroy unregisters.
 * The listener, handler, thread and receiver classes are all built around this activity, and the
 * static helpers take the activity as a parameter, so they can read and write its package-level
 * fields such as msg and dialog.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.message.ChatManager;
import com.belsatra.weixiao6351.controller.message.MessageController;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.TMsg;
import com.belsatra.weixiao6351.view.adapter.ForwardMessageAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

import java.util.ArrayList;

/**
 * 转发消息
 */
public class ForwardMessageActivity extends BaseActivity {

	Context context;
	/**
	 * Loading dialog, created on the first forward and reused for every later forward from this
	 * screen.
	 */
	Dialog dialog;
	ListView listView;
	/**
	 * Message being forwarded; it stays null if the intent has no "extra_msg" extra.
	 */
	TMsg msg;
	ChatManager chatManager;
	ForwardMessageAdapter adapter;
	private LinearLayout bureauLayout;
	private LinearLayout subordinateLayout;
	private LinearLayout bureauFriendLayout;
	private LinearLayout classmateLayout;
	private LinearLayout teacherLayout;
	private LinearLayout parentLayout;
	private LinearLayout friendLayout;
	/**
	 * First holds the inflated activity layout, then is reassigned to whichever header layout
	 * onCreate adds to the list.
	 */
	private View headerView;

	/**
	 * Forwards the message to the given receivers and shows a loading dialog.
	 */
	static void forwardMessage(ForwardMessageActivity activity, ArrayList list) {
		// The share request is issued before the dialog is shown, so the dialog appears after the
		// request has started.
		MessageController.getInstance().shareToContacts(activity.msg, list);
		// Lazy creation keeps one dialog per activity instead of building a new one on each
		// forward.
		if (activity.dialog == null) {
			activity.dialog = CustomDialogs.createLoadingDialog(activity);
		}
		activity.dialog.show();
	}

	/**
	 * Checks whether the current user may send messages; shows a tip if not.
	 */
	static boolean checkSendPermission() {
		// A bureau account may send only when it also has the teacher role and the user-checked
		// flag is exactly 1; any other flag value shows the same tip.
		if (AccountController.getInstance().isBureau()) {
			if (!AppNavigator.isTeacherRole() || PreferenceStore.getInstance().getUserChecked() != 1) {
				ToastUtils.showToast(R.string.only_checked_teacher);
				return false;
			}
		} else {
			// For other accounts, a teacher must have the flag at 1, and then every sender still
			// needs hasPower. For example, a non-teacher without power gets the
			// power_message_student tip and false.
			if (AppNavigator.isTeacherRole() && PreferenceStore.getInstance().getUserChecked() != 1) {
				ToastUtils.showToast(R.string.only_checked_teacher);
				return false;
			}
			if (!AppNavigator.hasPower()) {
				ToastUtils.showToast(R.string.power_message_student);
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// The activity layout is inflated by hand so that findViewById below can find the list in
		// it.
		headerView = LayoutInflater.from(this).inflate(R.layout.activity_forward_message, null);
		setContentView(headerView);
		listView = (ListView) findViewById(R.id.lv_list);
		listView.setOnItemClickListener(itemClickListener);
		msg = (TMsg) getIntent().getSerializableExtra("extra_msg");
		updateSubTitleBar("\u53d1\u9001\u5230", -1, null);
		// The bureau check picks both the header layout and the click listener, so the two header
		// variants never share listeners.
		if (AccountController.getInstance().isBureau()) {
			headerView = LayoutInflater.from(this).inflate(R.layout.header_forward_message_for_bureau, null);
			bureauLayout = (LinearLayout) headerView.findViewById(R.id.ll_bureau);
			subordinateLayout = (LinearLayout) headerView.findViewById(R.id.ll_subordinate);
			bureauFriendLayout = (LinearLayout) headerView.findViewById(R.id.ll_bureau_friend);
			bureauLayout.setOnClickListener(bureauClickListener);
			subordinateLayout.setOnClickListener(bureauClickListener);
			bureauFriendLayout.setOnClickListener(bureauClickListener);
			listView.addHeaderView(headerView);
		} else {
			headerView = LayoutInflater.from(this).inflate(R.layout.header_forward_message, null);
			classmateLayout = (LinearLayout) headerView.findViewById(R.id.ll_classmate);
			teacherLayout = (LinearLayout) headerView.findViewById(R.id.ll_teacher);
			parentLayout = (LinearLayout) headerView.findViewById(R.id.ll_parent);
			friendLayout = (LinearLayout) headerView.findViewById(R.id.ll_friend);
			classmateLayout.setOnClickListener(memberClickListener);
			teacherLayout.setOnClickListener(memberClickListener);
			parentLayout.setOnClickListener(memberClickListener);
			friendLayout.setOnClickListener(memberClickListener);
			listView.addHeaderView(headerView);
		}
		// The adapter is attached after addHeaderView, so the header sits above the chat rows.
		// Positions that ForwardItemClickListener receives therefore count the header as position
		// 0.
		adapter = new ForwardMessageAdapter(this);
		listView.setAdapter(adapter);
		chatManager = ChatManager.getInstance();
		// Chats load off the main thread; the thread is given this activity, and the handler field
		// is already set by this point.
		new ForwardChatLoadThread(this, "chatThread").start();
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_SEND_OVER");
		// The receiver is kept in a field so onDestroy can unregister exactly this instance.
		receiver = new ForwardResultReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
	}

	/**
	 * Field initializers run when the activity is constructed, before onCreate, so this handler
	 * and the listeners below already exist when onCreate wires them up.
	 */
	Handler handler = new ForwardChatsHandler(this);

	private View.OnClickListener bureauClickListener = new ForwardTargetClickListener(this);

	private View.OnClickListener memberClickListener = new ForwardSendTypeClickListener(this);

	private BroadcastReceiver receiver = null;

	@Override
	public void onDestroy() {
		// The null check covers an activity destroyed before onCreate reached registration.
		if (receiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onDestroy();
	}

	private AdapterView.OnItemClickListener itemClickListener = new ForwardItemClickListener(this);

}
