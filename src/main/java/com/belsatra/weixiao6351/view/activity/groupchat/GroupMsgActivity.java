/*
 * Shows one group chat's messages. A worker thread fetches the first page, and MessageHandler
 * installs it on the main thread. When the list is scrolled to its header with the finger up,
 * LoadMoreThread fetches an older page, which the handler prepends. MessageReceiver appends live
 * messages and refreshes the title and alert icon from local broadcasts. These helpers share the
 * package-visible fields here, and loadState gates load-more in the scroll listener.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;
import com.belsatra.weixiao6351.view.adapter.GroupMessageAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.SendMessageView;

import java.util.List;

public class GroupMsgActivity extends BaseActivity {
	public static boolean isActive = false;
	/**
	 * Holds the gid of this chat while the screen is resumed and -1 after onPause. It is static,
	 * so it is shared across the process.
	 */
	public static long visibleGroupId = -1;

	List<GroupMessageEntity> messages;
	/**
	 * Size of every page requested. A page shorter than this hides the load-more header.
	 */
	int pageSize = 20;
	long loadOffset;
	/**
	 * Written by worker threads and read by MessageHandler on the main thread.
	 */
	List<GroupMessageEntity> newMessages;
	LinearLayout loadMoreLayout;
	ListView listView;
	GroupMessageAdapter messageAdapter;

	GroupChatEntity groupChat;

	RelativeLayout loadingLayout;
	SendMessageView sendMessageView;
	/**
	 * Pixel top of the first message row when a load-more starts. It is restored after older
	 * messages are prepended.
	 */
	int scrollOffset;
	private final String touchStateDown = "TOUCH_STATE_DOWN";
	private final String touchStateUp = "TOUCH_STATE_UP";
	private final String stateInit = "STATE_INIT";
	private final String stateDefault = "STATE_DEFAULT";
	private final String stateLoading = "STATE_LOADING";
	private final String stateTop = "STATE_TOP";
	/**
	 * Holds STATE_INIT until the first page arrives, STATE_DEFAULT when load-more may start,
	 * STATE_LOADING during a load, and STATE_TOP after an empty page, which ends loading. Other
	 * classes compare against these literal texts, so changing a value only here breaks the match.
	 */
	String loadState = stateInit;
	String touchState = touchStateUp;
	/**
	 * Live messages and scrollToBottomIfNeeded auto-scroll only while this is true.
	 */
	boolean isAtBottom = true;
	private MessageReceiver messageReceiver;

	/**
	 * Built during construction on the main thread, so its messages run there and may touch views.
	 */
	Handler handler = new MessageHandler(this);

	// Counts the messages that carry no formatted time
	static int countMessagesWithoutTime(List<GroupMessageEntity> list) {
		// LoadMoreThread uses this count as its offset. For 25 messages of which 3 have an empty
		// formateTime, the count is 3.
		int count = 0;
		for (GroupMessageEntity entity : list) {
			count = TextUtils.isEmpty(entity.formateTime) ? count + 1 : count;
		}
		return count;
	}

	private void setupTitleAndData() {
		String title = "群聊";
		if (groupChat != null) {
			if (!StringUtils.isEmpty(groupChat.name)) {
				title = groupChat.name;
			}
		}

		updateAlertIcon(groupChat.alert);

		if (groupChat.alert != 0) {
			Drawable drawable = getResources().getDrawable(R.drawable.icon_group_chat_alert);
			TextView groupChatNameTv = (TextView) findViewById(R.id.sub_title_bar_tv_title);
			groupChatNameTv.setCompoundDrawables(null, null, drawable, null);
		}
		updateSubTitleBar(title, R.drawable.icon_group_member, new OpenGroupSettingClickListener(this));
		GroupChatManager.getInstance().fetchGroupProfile(groupChat.gid, (GroupMessageEntity) null);

		// Stays visible until MessageHandler installs the first page from LoadMessagesTask.
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new LoadMessagesTask(this)).start();
		setRightTitleBarBtnVisable(View.GONE);
		loadMessages();
	}

	private void updateAlertIcon(int alert) {
		TextView groupChatNameTv = (TextView) findViewById(R.id.sub_title_bar_tv_title);
		if (groupChatNameTv != null) {
			Drawable drawable = getResources().getDrawable(R.drawable.icon_group_chat_alert);
			// setCompoundDrawables draws nothing without bounds, so the bounds are set from the
			// minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

			if (alert != 0) {
				groupChatNameTv.setCompoundDrawables(null, null, drawable, null);
			} else {
				groupChatNameTv.setCompoundDrawables(null, null, null, null);
			}
		}
	}

	private void initViews(Intent data) {
		groupChat = (GroupChatEntity) data.getSerializableExtra("entity");

		listView = (ListView) findViewById(R.id.list_view);

		LayoutInflater inflater = LayoutInflater.from(this);
		View header = inflater.inflate(R.layout.header_msg_load_more, null);
		loadMoreLayout = (LinearLayout) header.findViewById(R.id.header_load_more);

		// The header holds list position 0, so message rows start at 1. This is why getChildAt(1)
		// and resultSize + 1 appear elsewhere.
		listView.addHeaderView(header);

		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

		messageAdapter = new GroupMessageAdapter(GroupMsgActivity.this);
		listView.setAdapter(messageAdapter);

		listView.setOnScrollListener(scrollListener);

		RelativeLayout moveView = (RelativeLayout) findViewById(R.id.inc_media_layout);
		moveView.setOnClickListener(new GroupMsgNoOpClickListener(this));

		listView.setOnTouchListener(new GroupMsgTouchListener(this));

		ImageView voiceTipView = (ImageView) findViewById(R.id.mic_move);
		sendMessageView = (SendMessageView) findViewById(R.id.send_message_view);
		sendMessageView.init(this, groupChat.cid, groupChat.gid, 0);
		sendMessageView.setVoiceWapper(moveView, voiceTipView);
		messageAdapter.setAudioPlayer(sendMessageView.getAudioPlayer());

		sendMessageView.setCallback(new GroupMsgRefreshCallback(this));

		RadioNotificationManager.getInstance().cancelNotifications(4);
	}

	private AbsListView.OnScrollListener scrollListener = new MessageScrollListener(this);

	final void loadMessages() {
		// Fetches group info, not messages. MessageReceiver calls this again for message types 12,
		// 13 and 14.
		GroupChatManager.getInstance().fetchGroupInfo(groupChat.gid, new RightBtnVisibilityCallback(this));
	}

	static void applyAlertIcon(GroupMsgActivity activity, int alert) {
		activity.updateAlertIcon(alert);
	}

	static void startLoadMore(GroupMsgActivity activity) {
		new LoadMoreThread(activity).start();
	}

	static void scrollToBottomIfNeeded(GroupMsgActivity activity) {
		if (activity.isAtBottom) {
			// The header shifts positions by one, so position getCount() is the last message.
			activity.listView.setSelection(activity.messageAdapter.getCount());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 1292 closes the screen on RESULT_OK. Every other request is forwarded to the
		// send view.
		if (requestCode == 1292) {
			if (resultCode == RESULT_OK) {
				finish();
			}
		} else {
			if (sendMessageView != null) {
				sendMessageView.onActivityResult(requestCode, resultCode);
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (sendMessageView != null) {
			// The send view gets the first chance to consume Back. The activity handles it only
			// when that call returns false.
			if (!sendMessageView.onBackPressed()) {
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		UsageReporter.getInstance();
		UsageReporter.report(16002);
		setContentView(R.layout.activity_group_message);
		// setContentView must come before initViews, and initViews must come before
		// setupTitleAndData, because initViews sets groupChat from the intent.
		initViews(getIntent());
		setupTitleAndData();

		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_GROUP_CHAT_CHANGED");
		filter.addAction("ACTION_GROUP_MESSAGE_CHANGED");
		messageReceiver = new MessageReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
		isActive = true;

		GroupChatManager.getInstance().pollNewMessages();

		unsubscribeGroup();
	}

	@Override
	protected void onDestroy() {
		if (messageReceiver != null) {
			LocalBroadcastManager.getInstance(GroupMsgActivity.this).unregisterReceiver(messageReceiver);
		}
		unsubscribeGroup();
		super.onDestroy();
		isActive = false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// The previous chat is marked read before the screen rebinds to the chat in the new
		// intent.
		unsubscribeGroup();
		initViews(intent);
		setupTitleAndData();
		isActive = true;

		GroupChatManager.getInstance().pollNewMessages();
	}

	@Override
	public void onPause() {
		super.onPause();
		sendMessageView.release();
		visibleGroupId = -1;
	}

	@Override
	public void onResume() {
		super.onResume();
		sendMessageView.registerPlayerListener();
		visibleGroupId = groupChat.gid;
	}

	private void unsubscribeGroup() {
		GroupChatManager.getInstance().markChatRead(groupChat.gid);
	}
}
