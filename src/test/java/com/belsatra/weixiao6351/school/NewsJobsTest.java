package com.belsatra.weixiao6351.school;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.news.NewsDetailActivity;
import com.belsatra.weixiao6351.view.activity.news.NewsListActivity;
import com.belsatra.weixiao6351.view.activity.news.NewsReplyActivity;

import org.junit.Test;

public class NewsJobsTest extends SchoolJobsCase {

	@Test
	public void readNewsAndReply() {
		long uid = signInAs(7, "王老师");
		server.answer("News", "newsList", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[{\"newsid\":11,\"title\":\"运动会通知\",\"updatetime\":1500000000,\"viewnum\":\"12\",\"smessage\":\"周五开幕\"}]}}");
		server.answer("News", "viewDetail", "{\"result\":true,\"message\":{\"newsid\":11,\"iscomment\":1,\"name\":\"张主任\",\"title\":\"运动会通知\",\"message\":\"<p>周五开幕</p>\",\"updatetime\":1500000000,\"viewnum\":12}}");
		server.answer("News", "getCommentCount", "{\"result\":true,\"message\":\"2\"}");
		server.answer("News", "comments", "{\"result\":true,\"message\":{\"count\":2,\"last\":0,\"hasNext\":false,\"list\":["
				+ "{\"cid\":1,\"uid\":202,\"name\":\"李四\",\"message\":\"太好了\",\"dateline\":1500000000},"
				+ "{\"cid\":2,\"uid\":" + uid + ",\"name\":\"王老师\",\"message\":\"收到\",\"dateline\":1500000000}]}}");
		server.answer("News", "post", "{\"result\":true,\"message\":{\"cid\":3,\"uid\":" + uid + ",\"name\":\"王老师\",\"message\":\"一定参加\",\"dateline\":1500000100}}");
		server.answer("News", "delete", "{\"result\":true,\"message\":\"删除成功\"}");
		MainTabActivity main = schoolTab("[" + module(5, "学校新闻", 1, "") + "]");

		NewsListActivity list = openModule(main, "学校新闻");
		assertEquals("5", awaitRequest("News", "newsList").get("smid"));
		assertTrue(shownTexts(list).toString(), shownTexts(list).contains("运动会通知"));

		ListView newsView = (ListView) list.findViewById(R.id.lv_school_news);
		clickRow(newsView, 0);
		NewsDetailActivity detail = next(list);
		awaitRequest("News", "viewDetail");
		awaitRequest("News", "getCommentCount");
		assertTrue(shownTexts(detail).toString(), shownTexts(detail).containsAll(java.util.Arrays.asList("运动会通知", "管理员:张主任", "2")));

		detail.findViewById(R.id.tv_reply).performClick();
		NewsReplyActivity replies = next(detail);
		assertEquals("11", awaitRequest("News", "comments").get("nid"));
		ListView replyList = (ListView) replies.findViewById(R.id.list_view);
		assertTrue(shownTexts(replies).contains("回复(2)"));
		assertTrue(rowTexts(replyList).toString(), rowTexts(replyList).containsAll(java.util.Arrays.asList("太好了", "收到")));

		((EditText) replies.findViewById(R.id.et_reply)).setText("一定参加");
		replies.findViewById(R.id.btn_send).performClick();
		assertEquals("一定参加", awaitRequest("News", "post").get("message"));
		assertTrue(shownTexts(replies).contains("回复(3)"));
		assertTrue(rowTexts(replyList).toString(), rowTexts(replyList).contains("一定参加"));

		// the user's own reply: delete
		clickRow(replyList, 2);
		clickDialog(R.id.btn_left);
		assertEquals("2", awaitRequest("News", "delete").get("cid"));
		assertTrue(shownTexts(replies).contains("回复(2)"));
		assertFalse(rowTexts(replyList).toString(), rowTexts(replyList).contains("收到"));
		printRequests();
		System.out.println("ROWS " + replyList.getAdapter().getCount());
	}
}
