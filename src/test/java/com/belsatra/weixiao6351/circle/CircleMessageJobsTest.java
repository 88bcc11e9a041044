/*
 * Checks the circle's message board. The header's new-message link opens the board, and the link
 * then disappears. A row opens the post it refers to. A long press deletes one message, and the
 * title button clears all of them and reloads an empty board.
 */
package com.belsatra.weixiao6351.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.circle.CircleActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleDetailActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleMessageListActivity;

import org.junit.Test;

public class CircleMessageJobsTest extends ModuleTestCase {

	/**
	 * Every message is from uid 202; mid identifies the message and tid the post it concerns.
	 */
	static String message(long mid, long tid, String subject, String text) {
		return "{\"mid\":" + mid + ",\"tid\":" + tid + ",\"uid\":202,\"subject\":\"" + subject + "\",\"message\":\"" + text + "\",\"dateline\":1700000000}";
	}

	@Test
	public void messageBoardOpenDeleteOneAndClearAll() {
		server.answer("CircleTeacher", "school", CircleJobsTest.circle(false, 2, CircleJobsTest.post(7, "王老师", "春游")));
		CircleActivity circle = openModule(101, 7, "王老师", 19);
		awaitNew("CircleTeacher", "school");
		server.answer("Circle", "messages", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":["
				+ message(12, 7, "家长1", "赞了你") + "," + message(11, 7, "家长2", "好看") + "]}}");
		clickText(circle, "2条新消息");
		CircleMessageListActivity board = next(circle);
		awaitNew("Circle", "messages");
		assertTrue(shownTexts(board).toString(), shownTexts(board).containsAll(java.util.Arrays.asList("家长1", "赞了你", "好看")));
		assertFalse(shownTexts(circle).contains("2条新消息"));

		// open the post behind a message
		ListView list = (ListView) board.findViewById(R.id.list_view);
		// Positions are offset by the header count, so first is the top message, mid 12, and first
		// + 1 is mid 11.
		int first = list.getHeaderViewsCount();
		list.performItemClick(list.getChildAt(first), first, list.getItemIdAtPosition(first));
		CircleDetailActivity detail = next(board);
		assertEquals(7, detail.getIntent().getLongExtra("tid", 0));

		// long-press deletes one
		server.answer("Circle", "deleteMessage", "{\"result\":true,\"message\":\"已删除\"}");
		// The long-click listener is called directly with the second row's view, position and id.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(first + 1), first + 1, list.getItemIdAtPosition(first + 1));
		clickInDialog("删除");
		assertEquals("11", awaitNew("Circle", "deleteMessage").get("mid"));
		assertFalse(shownTexts(board).contains("好看"));

		// clear all
		server.answer("Circle", "clearMessages", "{\"result\":true,\"message\":\"已清空\"}");
		server.answer("Circle", "messages", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[]}}");
		board.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		clickInDialog("清空");
		// Clearing sends the top message's mid, 12, as last.
		assertEquals("12", awaitNew("Circle", "clearMessages").get("last"));
		// A fresh messages request follows the clear, answered with an empty list.
		awaitNew("Circle", "messages");
		assertFalse(shownTexts(board).contains("赞了你"));
	}
}
