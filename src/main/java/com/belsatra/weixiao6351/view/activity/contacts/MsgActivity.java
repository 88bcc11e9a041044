/*
 * Shows a one-to-one chat with the user whose id, name and avatar arrive as intent extras and are
 * kept in static fields. onCreate builds the list, sets up a load-more header and the input view,
 * and registers for message callbacks only when the SettingStore flag allows it. Once registered,
 * MessageController pushes each message to onMessage, which adds, updates, resends or deletes it
 * in the adapter. onStart and onStop tell MessageController which conversation is open. onDestroy
 * clears the unread count, asks for history from the newest message, and resets the static state
 * so other code can see that no chat is open.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.message.ChatManager;
import com.belsatra.weixiao6351.controller.message.MessageController;
import com.belsatra.weixiao6351.controller.message.MessageListener;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.ModuleManager;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.TChat;
import com.belsatra.weixiao6351.model.jentity.TMsg;
import com.belsatra.weixiao6351.view.adapter.MessageAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.SendMessageView;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 消息回话类
 *
 */
public class MsgActivity extends BaseActivity implements MessageListener {

	/**
	 * Static, so other code can check whether a chat screen is open; onCreate sets it true and
	 * onDestroy sets it false.
	 */
	public static boolean isActive = false;
	LinearLayout loadMoreHeader;
	SendMessageView sendMessageView;
	MessageController msgManager;
	ChatManager chatManager;
	List<TMsg> msgList;
	ListView msgListView;
	MessageAdapter msgAdapter;
	RelativeLayout loadingLayout;
	/**
	 * Paging fields, with 20 messages per page.
	 */
	long lastId;
	int position;
	int pageSize = 20;
	/**
	 * Static peer id shared with the helper classes; onDestroy sets it back to -1 so no stale
	 * conversation is left marked.
	 */
	public static long userId;
	public static String userName;
	public static String userAvatar;
	/**
	 * Constant strings used as state labels for the touch and load-more state machines held in
	 * loadState and touchState.
	 */
	private final String touchDownState = "TOUCH_STATE_DOWN";
	private final String touchUpState = "TOUCH_STATE_UP";
	private final String initState = "STATE_INIT";
	private final String defaultState = "STATE_DEFAULT";
	private final String loadingState = "STATE_LOADING";
	private final String topState = "STATE_TOP";
	private RelativeLayout mediaLayout;
	private ImageView micImage;
	String loadState = initState;
	String touchState = touchUpState;
	/**
	 * When true, incoming or updated messages move the list to the bottom. Resends in onMessage
	 * always scroll, whatever this flag says.
	 */
	boolean autoScroll = true;

	/**
	 * Built at construction with this activity, so it exists before any worker thread started in
	 * onCreate can use it.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new MsgMessageHandler(this);

	/**
	 * Counts the messages that have no formatted time yet.
	 */
	static int countEmptyTimes(List<TMsg> list) {
		// A message counts when its formateTime is null or has length 0, the cases
		// TextUtils.isEmpty treats as empty.
		int count = 0;
		for (TMsg msg : list) {
			if (TextUtils.isEmpty(msg.formateTime)) {
				count++;
			}
		}
		return count;
	}

	public static String removeWhitespace(String text) {
		Pattern compile;
		// The pattern matches runs of whitespace as well as single tab, CR and LF characters, so
		// all whitespace is removed; for example "a b\n" becomes "ab". Null input returns "".
		return text != null ? (compile = Pattern.compile("\\s*|\t|\r|\n")).matcher(text).replaceAll("") : "";
	}

	final void loadMessages() {
		// Loading runs on a named worker thread that is given this activity, so it can write the
		// activity's fields.
		new MsgLoadThread(this, "msgLoadThread").start();
	}

	static void showTitle(MsgActivity activity, String title) {
		activity.updateSubTitleBar(title, -1, null);
	}

	/**
	 * Loads an earlier page on its own thread, separate from the first load.
	 */
	static void loadMoreMessages(MsgActivity activity) {
		new MsgLoadMoreThread(activity, "msgLoadMoreThread").start();
	}

	@Override
	public final void onMessage(TMsg msg) {
		// Messages that isNeedShow rejects for the current peer are ignored, whatever their
		// status.
		if (msg.isNeedShow(userId))
			switch (msg.status) {
				// Statuses 0 to 4 take the same path: a known message is updated in place, a new
				// one is appended. msgList is replaced by whatever list the adapter returns.
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					if (msgAdapter.containsMessage(msg)) {
						msgList = msgAdapter.updateMessage(msg);
					} else {
						msgList = msgAdapter.addMessage(msg);
					}
					if (autoScroll) {
						msgListView.setSelection(msgAdapter.getCount());
					}
					break;
				// Status 5 resends in the adapter and always scrolls to the end, even when
				// autoScroll is off.
				case 5:
					msgAdapter.resendMessage(msg);
					msgListView.setSelection(msgAdapter.getCount());
					break;
				// Status 6 removes the message. Any status outside 0 to 6 changes nothing.
				case 6:
					msgAdapter.deleteMessage(msg);
					break;
				default:
					break;
			}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request and result codes are passed on to the input view, and the returned data is
		// not forwarded.
		if (sendMessageView != null)
			sendMessageView.onActivityResult(requestCode, resultCode);
	}

	@Override
	public void onBackPressed() {
		// The input view gets the first chance at Back, for example to close a panel; the activity
		// only closes when that call returns false.
		if (sendMessageView != null && sendMessageView.onBackPressed()) {
			return;
		} else
			super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance().report(9008);
		setContentView(R.layout.activity_message);
		// -1 is the default when no user id extra is given.
		userId = getIntent().getLongExtra("extra_user_id", -1L);
		userName = getIntent().getStringExtra("extra_user_name");
		userAvatar = getIntent().getStringExtra("extra_user_avatar");
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		// The loading overlay is shown before any data arrives; onCreate never hides it.
		loadingLayout.setVisibility(View.VISIBLE);
		msgListView = (ListView) findViewById(R.id.list_msg);
		mediaLayout = (RelativeLayout) findViewById(R.id.inc_media_layout);
		mediaLayout.setOnClickListener(new MsgClickListener(this));
		micImage = (ImageView) findViewById(R.id.mic_move);
		sendMessageView = (SendMessageView) findViewById(R.id.send_message_view);
		// The voice overlay and mic image must be set before init, which receives the peer id and
		// the fixed values -1 and 1.
		sendMessageView.setVoiceWapper(mediaLayout, micImage);
		sendMessageView.init(this, -1L, userId, 1);
		RadioNotificationManager.getInstance().cancelNotifications(3);
		updateSubTitleBar(userName, -1, null);
		// Chatting with oneself shows a tip and calls finish. finish only schedules the close, so
		// the rest of onCreate still runs.
		if (userId == PreferenceStore.getInstance().getUidLong()) {
			ToastUtils.showToast(R.string.talk_yourself_tip);
			finish();
		}
		LogUtils.d("MsgActivity", " [  toUserId=" + userId + " ]");
		msgManager = MessageController.getInstance();
		chatManager = ChatManager.getInstance();
		msgAdapter = new MessageAdapter(this);
		msgAdapter.setUserId(userAvatar);
		View header = LayoutInflater.from(this).inflate(R.layout.header_msg_load_more, null);
		loadMoreHeader = (LinearLayout) header.findViewById(R.id.header_load_more);
		// The header is added before setAdapter, so it stays the first row above all messages.
		msgListView.addHeaderView(header);
		msgListView.setAdapter(msgAdapter);
		msgListView.setOnScrollListener(scrollListener);
		msgListView.setOnTouchListener(new MsgTouchListener(this));
		msgAdapter.setVoicePlayer(sendMessageView.getAudioPlayer());
		// With the flag on, this activity listens for live messages and loads history right away.
		if (SettingStore.getInstance().isHandleMsgAtt()) {
			msgManager.addListener(this);
			loadMessages();
		}
		IntentFilter filter = new IntentFilter();
		// With the flag off, the receiver also handles "ACTION_HANDLE_MSG_ATT";
		// "update_name_and_avatar" is registered in both cases.
		if (!SettingStore.getInstance().isHandleMsgAtt()) {
			filter.addAction("ACTION_HANDLE_MSG_ATT");
		}
		filter.addAction("update_name_and_avatar");
		receiver = new MsgBroadcastReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
		sendMessageView.setCallback(new MsgRefreshCallback(this));
		// isActive is set last, once setup is done, and offline messages are then pulled while
		// this screen is open.
		isActive = true;
		MessageController.getInstance().pullOfflineMsgs();
	}

	private BroadcastReceiver receiver = null;

	@Override
	protected void onDestroy() {
		// msgManager is null only if onCreate did not reach its assignment, so listener removal
		// and the read reset are skipped in that case.
		if (msgManager != null) {
			// mark the conversation as read
			TChat chat = ChatManager.getInstance().getChat(MsgActivity.userId);
			// The unread count is cleared and saved, and listeners are told through event code 4,
			// only when it is not already 0.
			if (chat != null && chat.unReadCount != 0) {
				chat.unReadCount = 0;
				ChatManager.getInstance().updateChat(chat);
				ChatManager.getInstance().notifyListeners((short) 4, chat);
			}
			msgManager.removeListener(this);
		}
		// Adapter-level static state is reset so the next chat screen starts fresh.
		MessageAdapter.init();
		hideSoftKeyBoard(this);
		ModuleManager.getInstance().broadcastChatChanged();
		if (receiver != null)
			LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		// History is asked for from the id of the last message in the list, only when that id is
		// positive. This runs before userId is reset to -1 below.
		if (msgList != null && !msgList.isEmpty()) {
			long msg = msgList.get(msgList.size() - 1).msgId;
			if (msg > 0)
				MessageController.getInstance().loadHistory(userId, msg);
		}
		super.onDestroy();
		// Static state is cleared after super.onDestroy, so the next screen does not see this
		// conversation as open.
		isActive = false;
		userId = -1;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The input view releases its resources on pause, and onResume registers the player
		// listener again.
		sendMessageView.release();
	}

	@Override
	public void onResume() {
		super.onResume();
		sendMessageView.registerPlayerListener();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// While the screen is visible, MessageController knows which peer is open; onStop puts
		// back -1.
		msgManager.setCurrentUserId(userId);
	}

	@Override
	protected void onStop() {
		msgManager.setCurrentUserId(-1L);
		super.onStop();
	}

	/**
	 * Created at construction, before onCreate attaches it to the list.
	 */
	private AbsListView.OnScrollListener scrollListener = new MsgScrollListener(this);

}
