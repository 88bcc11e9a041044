/*
 * Exercises the school-news module from list to detail to replies, plus the admin's form for
 * posting news with a photo. Each test queues server answers first, signs in as a given user,
 * opens the news module from the school tab, and asserts on the requests that were sent and the
 * views that were drawn. Later steps reuse the activities returned by earlier ones, so the order
 * of clicks inside a test matters. Some tests call the adapter's getView directly to inspect rows
 * that the list itself might not have laid out.
 */
package com.belsatra.weixiao6351.school;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.news.NewsDetailActivity;
import com.belsatra.weixiao6351.view.activity.news.NewsListActivity;
import com.belsatra.weixiao6351.view.activity.news.NewsReplyActivity;
import com.belsatra.weixiao6351.view.activity.news.NewsSendActivity;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;

import org.junit.Test;

public class NewsJobsTest extends SchoolJobsCase {

	@Test
	public void readNewsAndReply() {
		// signInAs returns the signed-in user's uid. It is spliced into the second comment and
		// into the post answer, so those replies count as the user's own, which is what lets the
		// later click on such a row offer a delete.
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
		// The module id 5 given to module() comes back as the smid of the list request.
		assertEquals("5", awaitRequest("News", "newsList").get("smid"));
		assertTrue(shownTexts(list).toString(), shownTexts(list).contains("运动会通知"));

		ListView newsView = (ListView) list.findViewById(R.id.lv_school_news);
		clickRow(newsView, 0);
		NewsDetailActivity detail = next(list);
		awaitRequest("News", "viewDetail");
		awaitRequest("News", "getCommentCount");
		// "2" is the getCommentCount answer, and the publisher's name is shown with the "管理员:"
		// prefix.
		assertTrue(shownTexts(detail).toString(), shownTexts(detail).containsAll(java.util.Arrays.asList("运动会通知", "管理员:张主任", "2")));

		detail.findViewById(R.id.tv_reply).performClick();
		NewsReplyActivity replies = next(detail);
		assertEquals("11", awaitRequest("News", "comments").get("nid"));
		ListView replyList = (ListView) replies.findViewById(R.id.list_view);
		// The header count follows the comments answer's count of 2. After one successful post it
		// must read 3.
		assertTrue(shownTexts(replies).contains("回复(2)"));
		assertTrue(rowTexts(replyList).toString(), rowTexts(replyList).containsAll(java.util.Arrays.asList("太好了", "收到")));

		((EditText) replies.findViewById(R.id.et_reply)).setText("一定参加");
		replies.findViewById(R.id.btn_send).performClick();
		assertEquals("一定参加", awaitRequest("News", "post").get("message"));
		assertTrue(shownTexts(replies).contains("回复(3)"));
		assertTrue(rowTexts(replyList).toString(), rowTexts(replyList).contains("一定参加"));

		// a reply to 李四's reply names it
		clickRow(replyList, rowOf(replyList, "太好了"));
		((EditText) replies.findViewById(R.id.et_reply)).setText("同意");
		// The first post is already recorded, so awaitRequest would return it. Counting requests
		// here lets awaitSince find only the reply that is about to be sent.
		int since = server.getRequests().size();
		replies.findViewById(R.id.btn_send).performClick();
		java.util.Map<String, String> answer = awaitSince(since, "News", "post");
		assertEquals("同意", answer.get("message"));
		// A reply sent after tapping someone else's comment carries that comment's cid, which is 1
		// here.
		assertEquals("1", answer.get("cid"));

		// the user's own reply: delete
		clickRow(replyList, rowOf(replyList, "收到"));
		// Tapping the user's own reply brings up a dialog, and its left button confirms. The
		// delete request then names that reply's cid, which is 2.
		clickDialog(R.id.btn_left);
		assertEquals("2", awaitRequest("News", "delete").get("cid"));
		assertTrue(shownTexts(replies).toString(), shownTexts(replies).contains("回复(3)"));
		assertFalse(rowTexts(replyList).toString(), rowTexts(replyList).contains("收到"));
	}

	/** A row drawn for a read news and reused, as scrolling does, for an unread one shows it undimmed. */
	@Test
	public void aReusedRowOfReadNewsShowsUnreadNewsUndimmed() {
		signInAs(0, "小明");
		server.answer("News", "newsList", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":["
				+ "{\"newsid\":11,\"title\":\"运动会通知\",\"updatetime\":1500000000,\"viewnum\":\"12\"},"
				+ "{\"newsid\":12,\"title\":\"期末考试\",\"updatetime\":1500000000,\"viewnum\":\"3\"}]}}");
		MainTabActivity main = schoolTab("[" + module(5, "学校新闻", 1, "") + "]");
		NewsListActivity list = openModule(main, "学校新闻");
		awaitRequest("News", "newsList");
		ListView newsView = (ListView) list.findViewById(R.id.lv_school_news);
		// Opening row 0 marks newsid 11 as read, and returning to the list is not needed for the
		// adapter to know it.
		clickRow(newsView, 0);
		// Adapter positions include header views, so the first news item sits at the header count.
		int position = newsView.getHeaderViewsCount();
		// A null convertView makes the adapter build a fresh row for the read item, so its title
		// takes the text_read colour.
		android.view.View row = newsView.getAdapter().getView(position, null, newsView);
		android.widget.TextView title = (android.widget.TextView) row.findViewById(R.id.tv_title);
		int read = list.getResources().getColor(R.color.text_read);
		assertEquals(read, title.getCurrentTextColor());
		// The same row is passed back as convertView for the unread newsid 12, so the adapter
		// rebinds the very same TextView. The title must then switch to text_dark instead of
		// keeping the read colour.
		newsView.getAdapter().getView(position + 1, row, newsView);
		assertEquals("期末考试", title.getText().toString());
		assertEquals(list.getResources().getColor(R.color.text_dark), title.getCurrentTextColor());
	}

	@Test
	public void adminPostsNewsWithPhoto() throws Exception {
		signInAs(9, "李校长");
		server.answer("News", "newsList", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[]}}");
		server.answer("News", "postNews", "{\"result\":true,\"message\":\"发布成功\"}");
		MainTabActivity main = schoolTab("[" + module(5, "学校新闻", 1, "") + "]");
		NewsListActivity list = openModule(main, "学校新闻");
		awaitRequest("News", "newsList");

		list.findViewById(R.id.sub_title_bar_ll_right).performClick();
		NewsSendActivity send = next(list);
		((EditText) send.findViewById(R.id.et_title)).setText("开学典礼");
		((EditText) send.findViewById(R.id.et_thread)).setText("九月一日上午举行");
		// the photo the album picker hands back
		java.io.File photo = java.io.File.createTempFile("photo", ".png");
		// A real 40×30 PNG is written so that the picked file is a decodable image.
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
		// AlbumManager2 holds the selection the form reads when sending, so adding the photo here
		// stands in for picking it.
		AlbumManager2.addPhoto(new AlbumPhoto("1", photo.getPath(), new java.util.Date(), 0));
		int since = server.getRequests().size();
		send.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		java.util.Map<String, String> post = awaitSince(since, "News", "postNews");
		assertEquals("开学典礼", post.get("subject"));
		assertEquals("九月一日上午举行", post.get("message"));
		// The post carries the module's name as name, alongside subject and message.
		assertEquals("学校新闻", post.get("name"));
		// The first attached image is sent under the key png0.
		assertNotNull(post.get("png0"));
		assertTrue(send.isFinishing());
		// the list reloads
		awaitSince(since, "News", "newsList");
	}

	/** The news form: after a touch on the text, the photo button opens the photo grid. */
	@Test
	public void aTouchOnTheTextLeavesThePhotoButtonWorking() {
		signInAs(9, "李校长");
		server.answer("News", "newsList", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[]}}");
		MainTabActivity main = schoolTab("[" + module(5, "学校新闻", 1, "") + "]");
		NewsListActivity list = openModule(main, "学校新闻");
		awaitRequest("News", "newsList");
		list.findViewById(R.id.sub_title_bar_ll_right).performClick();
		NewsSendActivity send = next(list);
		long t = android.os.SystemClock.uptimeMillis();
		// An ACTION_DOWN at (5, 5) on the message field is the touch that must not break the photo
		// button afterwards.
		send.findViewById(R.id.et_thread).dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
		send.findViewById(R.id.btn_class_image).performClick();
		// After the photo button, the photo grid is visible and the face panel is hidden.
		assertEquals(android.view.View.VISIBLE, send.findViewById(R.id.gridView).getVisibility());
		assertEquals(android.view.View.GONE, send.findViewById(R.id.faceview).getVisibility());
	}

	@Test
	public void detailThatFailsToLoadClosesOnOk() {
		// Signed in with the first argument 0, the user is treated as a student without a class,
		// as the comment below relies on.
		signInAs(0, "小明");
		server.answer("News", "newsList", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[{\"newsid\":12,\"title\":\"已删除的新闻\",\"updatetime\":1500000000,\"viewnum\":\"1\"}]}}");
		// The detail answer has result false, which brings up an error dialog on the detail
		// screen.
		server.answer("News", "viewDetail", "{\"result\":false,\"message\":\"新闻不存在\"}");
		server.answer("News", "getCommentCount", "{\"result\":true,\"message\":\"0\"}");
		MainTabActivity main = schoolTab("[" + module(5, "学校新闻", 1, "") + "]");
		NewsListActivity list = openModule(main, "学校新闻");
		awaitRequest("News", "newsList");
		clickRow((ListView) list.findViewById(R.id.lv_school_news), 0);
		NewsDetailActivity detail = next(list);
		awaitRequest("News", "viewDetail");
		// a student without a class sees no reply entry either
		assertEquals(android.view.View.GONE, detail.findViewById(R.id.tv_reply).getVisibility());
		// The dialog's left button is the OK that closes the failed detail screen.
		clickDialog(R.id.btn_left);
		assertTrue(detail.isFinishing());
	}

	@Test
	public void adminBlocksAReply() {
		// The admin, signed in with the first argument 9, may remove replies written by others,
		// such as this reply from uid 202.
		signInAs(9, "李校长");
		server.answer("News", "newsList", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[{\"newsid\":11,\"title\":\"运动会通知\",\"updatetime\":1500000000,\"viewnum\":\"12\"}]}}");
		server.answer("News", "viewDetail", "{\"result\":true,\"message\":{\"newsid\":11,\"iscomment\":1,\"name\":\"张主任\",\"title\":\"运动会通知\",\"message\":\"<p>周五开幕</p>\",\"updatetime\":1500000000}}");
		server.answer("News", "getCommentCount", "{\"result\":true,\"message\":\"1\"}");
		server.answer("News", "comments", "{\"result\":true,\"message\":{\"count\":1,\"last\":0,\"hasNext\":false,\"list\":["
				+ "{\"cid\":1,\"uid\":202,\"name\":\"李四\",\"message\":\"广告\",\"dateline\":1500000000}]}}");
		server.answer("News", "delete", "{\"result\":true,\"message\":\"已屏蔽\"}");
		MainTabActivity main = schoolTab("[" + module(5, "学校新闻", 1, "") + "]");
		NewsListActivity list = openModule(main, "学校新闻");
		awaitRequest("News", "newsList");
		clickRow((ListView) list.findViewById(R.id.lv_school_news), 0);
		NewsDetailActivity detail = next(list);
		awaitRequest("News", "viewDetail");
		detail.findViewById(R.id.tv_reply).performClick();
		NewsReplyActivity replies = next(detail);
		awaitRequest("News", "comments");

		ListView replyList = (ListView) replies.findViewById(R.id.list_view);
		int position = replyList.getHeaderViewsCount();
		// The delete control is clicked on a row built directly by the adapter, so the test does
		// not depend on the list having laid out its children.
		replyList.getAdapter().getView(position, null, replyList).findViewById(R.id.tv_del).performClick();
		clickDialog(R.id.btn_left);
		assertEquals("1", awaitRequest("News", "delete").get("cid"));
		assertFalse(rowTexts(replyList).toString(), rowTexts(replyList).contains("广告"));
		// The header must still show the reply label after the only reply is removed.
		assertTrue(shownTexts(replies).contains("回复"));
	}

	@Test
	public void eduNewsShowTheSchoolCount() {
		signInAs(7, "王老师");
		// This answer comes from edu2news rather than newsList, and each item carries a
		// schoolCount of 3.
		server.answer("News", "edu2news", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[{\"newsid\":21,\"title\":\"教育局通知\",\"updatetime\":1500000000,\"viewnum\":\"5\",\"schoolCount\":3}]}}");
		server.answer("News", "viewDetail", "{\"result\":true,\"message\":{\"newsid\":21,\"iscomment\":0,\"name\":\"教育局\",\"title\":\"教育局通知\",\"message\":\"<p>通知</p>\",\"updatetime\":1500000000}}");
		server.answer("News", "getCommentCount", "{\"result\":true,\"message\":\"0\"}");
		MainTabActivity main = schoolTab("[" + module(18, "教育新闻", 28, "") + "]");
		NewsListActivity list = openModule(main, "教育新闻");
		awaitRequest("News", "edu2news");
		ListView newsView = (ListView) list.findViewById(R.id.lv_school_news);
		android.view.View row = newsView.getAdapter().getView(newsView.getHeaderViewsCount(), null, newsView);
		// A row whose item has a schoolCount shows the school-count icon.
		assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.iv_school_count).getVisibility());

		clickRow(newsView, 0);
		NewsDetailActivity detail = next(list);
		assertEquals("21", awaitRequest("News", "viewDetail").get("newsid"));
		assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.iv_school_count).getVisibility());
		// Unlike school news, this detail does not show the publisher with the "管理员:" prefix.
		assertFalse(shownTexts(detail).contains("管理员:教育局"));
		assertTrue(shownTexts(detail).contains("教育局通知"));
	}
}
