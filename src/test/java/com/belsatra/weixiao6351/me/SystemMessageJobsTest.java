package com.belsatra.weixiao6351.me;

import static org.junit.Assert.*;

import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.me.SystemMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SystemMessageJobsTest extends MeJobsCase {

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
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals("30", awaitRequest("MessageCenter", "delete").get("mid"));
		assertNull(server.lastRequest("MessageCenter", "clear"));
		assertFalse(shownTexts(messages).contains("明天开家长会"));
		assertTrue(shownTexts(messages).toString(), shownTexts(messages).contains("张三请求加你为好友"));

		messages.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		awaitRequest("MessageCenter", "clear");
		assertFalse(shownTexts(messages).contains("张三请求加你为好友"));
	}
}
