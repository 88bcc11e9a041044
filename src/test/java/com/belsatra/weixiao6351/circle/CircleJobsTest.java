/*
 * Supplies the JSON builders shared by the circle tests and checks the school circle screen: its
 * first page and new-message header, a next page appended on demand, the mine tab, and an inline
 * reply to one's own post. post and circle only concatenate strings, so their text arguments must
 * not contain quotes or backslashes.
 */
package com.belsatra.weixiao6351.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.circle.CircleActivity;

import org.junit.Test;

import java.util.Map;

public class CircleJobsTest extends ModuleTestCase {

	/**
	 * The author's uid is 200 plus the id, so post 2 is by uid 202. Likes, photos and comments are
	 * empty.
	 */
	static String post(long id, String name, String message) {
		return "{\"id\":" + id + ",\"uid\":" + (200 + id) + ",\"name\":\"" + name + "\",\"message\":\"" + message
				+ "\",\"dateline\":1700000000,\"loves\":[],\"pics\":[],\"comments\":{\"count\":0,\"list\":[]}}";
	}

	/**
	 * With no posts the list is empty. The test below expects a messageCount of 2 to show in the
	 * header as 2条新消息.
	 */
	static String circle(boolean hasNext, int messageCount, String... posts) {
		return "{\"result\":true,\"message\":{\"profile\":{\"name\":\"王老师\",\"messageCount\":" + messageCount
				+ ",\"messageAvatar\":\"\"},\"hasNext\":" + hasNext + ",\"list\":[" + String.join(",", posts) + "]}}";
	}

	@Test
	public void schoolCircleTabsPagingHeaderAndReply() {
		server.answer("CircleTeacher", "school", circle(true, 2, post(1, "李老师", "运动会开始了")));
		CircleActivity screen = openModule(101, 7, "王老师", 19);
		awaitNew("CircleTeacher", "school");
		assertTrue(shownTexts(screen).toString(), shownTexts(screen).containsAll(java.util.Arrays.asList("李老师", "运动会开始了", "2条新消息")));

		// the next page is appended
		server.answer("CircleTeacher", "school", circle(false, 0, post(2, "张老师", "第二页")));
		mark();
		clickText(screen, "查看更多");
		// The second page is requested with page 1.
		assertEquals("1", awaitNew("CircleTeacher", "school").get("page"));
		assertTrue(shownTexts(screen).contains("第二页"));

		// the mine tab
		server.answer("CircleTeacher", "classes", circle(false, 0, post(3, "王老师", "我的动态")));
		screen.findViewById(R.id.tv_mine).performClick();
		awaitNew("CircleTeacher", "classes");
		assertTrue(shownTexts(screen).contains("我的动态"));

		// an inline reply to my post
		ListView mine = (ListView) screen.findViewById(R.id.lv_mine);
		// Child index getHeaderViewsCount() is the first post row below the list's headers.
		mine.getChildAt(mine.getHeaderViewsCount()).findViewById(R.id.tv_reply).performClick();
		View sendView = screen.findViewById(R.id.send_view);
		assertEquals(View.VISIBLE, sendView.getVisibility());
		idleFor(100);
		// The reply bar must sit at or below the list's bottom, not over it.
		assertTrue(sendView.getTop() >= mine.getBottom());
		server.answer("Circle", "comment", "{\"result\":true,\"message\":{\"pid\":3,\"uid\":101,\"name\":\"王老师\",\"message\":\"加油\"}}");
		((EditText) sendView.findViewById(R.id.et_reply)).setText("加油");
		sendView.findViewById(R.id.btn_send).performClick();
		Map<String, String> reply = awaitNew("Circle", "comment");
		assertEquals("3", reply.get("tid"));
		assertEquals("加油", reply.get("message"));
		assertTrue(shownTexts(screen).toString(), shownTexts(screen).contains("王老师:加油"));
	}
}
