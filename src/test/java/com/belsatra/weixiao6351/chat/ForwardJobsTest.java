/*
 * Covers two ways one text reaches other chats. The first forwards a sent message from its
 * long-press popup. The second is the contacts menu's group send, which yields one send2 request
 * per picked friend. Both tests check the requests the server received rather than screen state
 * alone: sentTo filters those requests, and longClickText finds a view by its exact text.
 */
package com.belsatra.weixiao6351.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.contacts.ContactsActivity;
import com.belsatra.weixiao6351.view.activity.contacts.ForwardMessageActivity;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;
import com.belsatra.weixiao6351.view.activity.contacts.MultiMsgActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class ForwardJobsTest extends ChatJobsCase {

	/** A sent message, long-pressed: forward it to a chat of the recent list. */
	@Test
	public void forwardASentMessageToARecentChat() {
		server.answer("Message", "send2", "{\"result\":true,\"message\":{\"timestamp\":1700000000}}");
		server.answer("Message", "forward", "{\"result\":true,\"message\":\"ok\"}");
		MsgActivity chat = openChat();
		((EditText) chat.findViewById(R.id.et_reply)).setText("明天春游");
		chat.findViewById(R.id.btn_send).performClick();
		// The msgid comes from the send2 request itself, so the forward request can be checked
		// against the same id later.
		String sentId = awaitRequest("Message", "send2").get("msgid");

		longClickText(messageRow(chat, "明天春游"), "明天春游");
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_msg_pop_forward).performClick();
		ForwardMessageActivity forward = next(chat);
		// The forward list is given time to load before an item is clicked by position.
		idleFor(300);
		// the header (classmates, teachers, parents, friends), then the recent chat with 张三
		((ListView) forward.findViewById(R.id.lv_list)).performItemClick(null, 1, 0);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(shownTexts(confirm).contains("张三"));
		confirm.findViewById(R.id.btn_left).performClick();
		Map<String, String> request = awaitRequest("Message", "forward");
		assertEquals(sentId, request.get("mid"));
		// The receivers value is passed as the assert message so a failure shows it; only its
		// leading uid and colon are checked.
		assertTrue(request.get("receivers"), request.get("receivers").startsWith("7:"));
	}

	/** Contacts' menu, "group send": one text to the friends picked, one message to each. */
	@Test
	public void oneTextToManyFriends() {
		server.answer("Friend", "friend", "{\"result\":true,\"message\":[{\"uid\":7,\"name\":\"张三\",\"avatar\":\"\",\"friend\":1},"
				+ "{\"uid\":8,\"name\":\"李四\",\"avatar\":\"\",\"friend\":1},{\"uid\":9,\"name\":\"王五\",\"avatar\":\"\",\"friend\":1}]}");
		server.answer("Message", "send2", "{\"result\":true,\"message\":{\"timestamp\":1700000000}}");
		ContactsActivity contacts = openModule("通讯录", 10);
		contacts.findViewById(R.id.sub_title_bar_ll_right).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_group_send).performClick();
		MultiMsgActivity multi = next(contacts);
		// The friend list must arrive before its rows can be clicked by name.
		awaitRequest("Friend", "friend");
		// Friends 7 and 9 are picked and 8 is skipped, so exactly two sends are expected.
		clickText(multi.findViewById(R.id.list_multi_msg), "张三");
		clickText(multi.findViewById(R.id.list_multi_msg), "王五");
		multi.findViewById(R.id.sub_title_bar_ll_right).performClick();
		Dialog text = ShadowDialog.getLatestDialog();
		// no title; the left button reads the code's 取消, the right one keeps its 确定
		assertEquals(java.util.Arrays.asList("取消", "确定"), shownTexts(text));
		idleFor(100);
		assertTrue("the text box has room", text.findViewById(R.id.edit_multi_msg).getHeight() > 0);
		((EditText) text.findViewById(R.id.edit_multi_msg)).setText("下午停课");
		text.findViewById(R.id.btn_right).performClick();
		// The sends arrive one by one, so the test idles in 50 ms steps until two are seen or 5
		// seconds pass; the assert below then reports whatever was sent.
		long end = System.currentTimeMillis() + 5000;
		while (sentTo().size() < 2 && System.currentTimeMillis() < end) {
			idleFor(50);
		}
		// Comparing sets ignores the order of the sends and any duplicate.
		assertEquals(new java.util.HashSet<String>(java.util.Arrays.asList("7", "9")), new java.util.HashSet<String>(sentTo()));
	}

	/** The receivers of the "下午停课" messages sent so far. */
	private java.util.List<String> sentTo() {
		// Filtering on both the op and the text keeps the earlier friend-list request and any
		// other send out of the result.
		java.util.List<String> to = new java.util.ArrayList<String>();
		for (Map<String, String> request : server.getRequests()) {
			if ("send2".equals(request.get("op")) && "下午停课".equals(request.get("message"))) {
				to.add(request.get("fuid"));
			}
		}
		return to;
	}

	/**
	 * Searches depth first for TextViews whose text equals the given one exactly. From each hit it
	 * climbs to the nearest long-clickable ancestor, or to the topmost View if none is, and
	 * long-clicks that. The return ends only the current branch, so every matching TextView under
	 * root gets long-clicked.
	 */
	private static void longClickText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			View view = root;
			while (!view.isLongClickable() && view.getParent() instanceof View) {
				view = (View) view.getParent();
			}
			view.performLongClick();
			return;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				longClickText(((ViewGroup) root).getChildAt(i), text);
			}
		}
	}
}
