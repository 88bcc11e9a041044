/*
 * Tests the message centre inbox reached from the me tab: listing, deleting one message, clearing
 * all, and answering a friend request from its detail screen. Inbox answers are stubbed before the
 * tab opens; each confirmation dialog is confirmed with a button and the list is checked only
 * after the request returns. The detail screen's result is handed back with receiveResult, after
 * which the row shows the action taken.
 */
package com.belsatra.weixiao6351.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.me.SystemMessageActivity;
import com.belsatra.weixiao6351.view.activity.me.SystemMessageDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class SystemMessageJobsTest extends MeJobsCase {

	/**
	 * Two messages: mid 31 not yet handled and mid 30 handled; the delete below targets mid 30.
	 */
	private static final String INBOX = "{\"result\":true,\"message\":{\"hasNext\":false,\"last\":31,\"list\":["
			+ "{\"mid\":31,\"uid\":101,\"subject\":\"好友请求\",\"message\":\"张三请求加你为好友\",\"dateline\":1700000000,\"proc_flag\":0},"
			+ "{\"mid\":30,\"uid\":101,\"subject\":\"班级通知\",\"message\":\"明天开家长会\",\"dateline\":1700000000,\"proc_flag\":1}]}}";

	@Test
	public void listDeleteOneAndClearAll() {
		server.answer("MessageCenter", "inbox", INBOX);
		server.answer("MessageCenter", "delete", "{\"result\":true,\"message\":\"已删除\"}");
		server.answer("MessageCenter", "clear", "{\"result\":true,\"message\":\"已清空\"}");
		meTab();
		SystemMessageActivity messages = openMenu("我的消息");
		awaitRequest("MessageCenter", "inbox");
		assertTrue(shownTexts(messages).contains("明天开家长会"));

		ListView list = (ListView) messages.findViewById(R.id.lv_message);
		// The long-click listener is called directly; position 2 with id 1 selects the second
		// message, mid 30, as the delete request shows.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals("30", awaitRequest("MessageCenter", "delete").get("mid"));
		// Deleting one message must not clear the rest.
		assertNull(server.lastRequest("MessageCenter", "clear"));
		assertFalse(shownTexts(messages).contains("明天开家长会"));
		assertTrue(shownTexts(messages).toString(), shownTexts(messages).contains("张三请求加你为好友"));

		messages.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		// Clearing is also confirmed with the dialog's left button and removes the remaining
		// message.
		awaitRequest("MessageCenter", "clear");
		assertFalse(shownTexts(messages).contains("张三请求加你为好友"));
	}

	/** A friend request's detail: rejecting it with a reason sends the message's own params and marks the row done. */
	@Test
	public void aRequestIsRejectedWithAReason() {
		// The message carries its own actions, and the reject action's params name the Friend
		// reject call with fuid 7, which must be sent as given.
		server.answer("MessageCenter", "inbox", "{\"result\":true,\"message\":{\"hasNext\":false,\"last\":41,\"list\":["
				+ "{\"mid\":41,\"uid\":101,\"subject\":\"好友请求\",\"message\":\"张三请求加你为好友\",\"dateline\":1700000000,\"proc_flag\":0,"
				+ "\"action_command\":\"open\",\"action_source\":\"friend\",\"action_message\":{\"username\":\"张三\",\"title\":\"请求加你为好友\","
				+ "\"message\":\"我是张三\",\"dateline\":1700000000,\"actions\":[{\"title\":\"同意\",\"params\":{\"ac\":\"Friend\",\"op\":\"accept\",\"fuid\":\"7\"}},"
				+ "{\"title\":\"拒绝\",\"params\":{\"ac\":\"Friend\",\"op\":\"reject\",\"fuid\":\"7\"}}]}}]}}");
		server.answer("Friend", "reject", "{\"result\":true,\"message\":\"已拒绝\"}");
		meTab();
		SystemMessageActivity messages = openMenu("我的消息");
		awaitRequest("MessageCenter", "inbox");
		((ListView) messages.findViewById(R.id.lv_message)).performItemClick(null, 1, 0);
		SystemMessageDetailActivity detail = next(messages);
		assertTrue(shownTexts(detail).containsAll(java.util.Arrays.asList("张三", "请求加你为好友", "我是张三")));

		// The right button is the reject action, which first asks for a reason in a dialog.
		detail.findViewById(R.id.btn_right).performClick();
		Dialog reason = ShadowDialog.getLatestDialog();
		((EditText) reason.findViewById(R.id.edit_multi_msg)).setText("不认识");
		reason.findViewById(R.id.btn_right).performClick();
		Map<String, String> request = awaitRequest("Friend", "reject");
		assertEquals("7", request.get("fuid"));
		// The typed reason is sent along with the action's own params.
		assertEquals("不认识", request.get("reason"));
		assertTrue(detail.isFinishing());
		// The detail's result intent is passed to the list, which then shows the chosen action's
		// title on the row.
		shadowOf(messages).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
		idleFor(100);
		assertTrue(shownTexts(messages).contains("拒绝"));
	}
}
