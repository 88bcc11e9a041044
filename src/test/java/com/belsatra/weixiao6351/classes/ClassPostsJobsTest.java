/*
 * Runs two class message modules end to end. In one, a teacher posts to and deletes from the class
 * news; in the other, a student posts, reads, copies, replies to and deletes in the class forum.
 * posts() and THREAD hold the canned server bodies. Each action registers its answer before the
 * click that sends the request, and awaitRequest then checks the fields the screen sent. longPress
 * calls the list's long-click listener directly.
 */
package com.belsatra.weixiao6351.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;

import org.junit.Test;

import java.util.Map;

public class ClassPostsJobsTest extends ClassesTestCase {

	static String posts(String ac, String subject) {
		// One page holding a single thread, tid 3 by uid 70, and no next page.
		return "{\"result\":true,\"message\":{\"hasNext\":false,\"last\":3,\"list\":[{\"tid\":3,\"uid\":70,\"name\":\"王老师\",\"subject\":\""
				+ subject + "\",\"dateline\":1418600000,\"replynum\":\"0\",\"viewnum\":\"1\"}]}}";
	}

	/** Long-presses row `position` of the list (header rows counted). */
	static void longPress(ListView list, int position) {
		// No row view is passed; the id comes from the list's own adapter, whose positions count
		// header rows.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, list.getAdapter().getItemId(position));
	}

	/** A teacher reads the class news, posts one with a photo and deletes an own post. */
	@Test
	public void teacherPostsAndDeletesClassNews() throws Exception {
		server.answer("ClassThread", "threads", posts("ClassThread", "运动会通知"));
		Activity news = openClassModule(70, 7, "王老师", 1, 14, "班级新闻");
		assertEquals("5", awaitRequest("ClassThread", "threads").get("cid"));
		assertTrue(shownTexts(news).toString(), shownTexts(news).contains("运动会通知"));

		news.findViewById(R.id.sub_title_bar_ll_right).performClick();
		Activity send = next(news);
		((EditText) send.findViewById(R.id.et_title)).setText("春游");
		((EditText) send.findViewById(R.id.et_thread)).setText("周五去春游");
		send.findViewById(R.id.btn_class_image).performClick();
		android.widget.GridView photos = (android.widget.GridView) send.findViewById(R.id.gridView);
		// The grid item is clicked with a view freshly made by its adapter, not one taken from the
		// laid-out grid.
		photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
		returnFromAlbum(send);
		server.answer("ClassThread", "post", "{\"result\":true,\"message\":\"发布成功\"}");
		send.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> post = awaitRequest("ClassThread", "post");
		assertEquals("春游", post.get("subject"));
		assertEquals("周五去春游", post.get("message"));
		assertEquals("5", post.get("cid"));
		// png0 is the upload field the photo chosen from the album is expected under.
		assertTrue(post.toString(), post.containsKey("png0"));
		assertTrue(send.isFinishing());

		// Row 1 (header rows counted) is the one thread from posts(), and its id 3 is what the
		// delete must send as pid.
		longPress((ListView) news.findViewById(R.id.list_view), 1);
		server.answer("ClassThread", "deletePost", "{\"result\":true,\"message\":\"已删除\"}");
		clickDialog("确定");
		assertEquals("3", awaitRequest("ClassThread", "deletePost").get("pid"));
	}

	/**
	 * The thread the forum opens: one reply, pid 31 by uid 71 (the signed-in student), and a
	 * viewer history with count 2 that lists one viewer.
	 */
	static final String THREAD = "{\"result\":true,\"message\":{\"order\":\"asc\",\"thread\":{\"uid\":70,\"name\":\"王老师\",\"subject\":\"周末读书\","
			+ "\"message\":\"读完第三章\",\"dateline\":1418600000,\"replynum\":\"1\"},\"posts\":{\"hasNext\":false,\"last\":0,\"count\":\"1\","
			+ "\"list\":[{\"pid\":31,\"tid\":3,\"uid\":71,\"username\":\"小明\",\"message\":\"读完了\",\"dateline\":1418600100}]},"
			+ "\"history\":{\"count\":\"2\",\"list\":[{\"uid\":72,\"name\":\"小明爸爸\",\"dateline\":1418600200}]}}}";

	/** A student posts a class thread, opens one, copies it, replies with a photo, deletes an own reply and sees who viewed it. */
	@Test
	public void studentPostsAThreadAndReplies() throws Exception {
		server.answer("ClassForumThread", "threads", posts("ClassForumThread", "周末读书"));
		Activity threads = openClassModule(71, 0, "小明", 0, 13, "班级论坛");
		assertEquals("5", awaitRequest("ClassForumThread", "threads").get("cid"));
		assertTrue(shownTexts(threads).toString(), shownTexts(threads).contains("周末读书"));

		threads.findViewById(R.id.sub_title_bar_ll_right).performClick();
		Activity send = next(threads);
		((EditText) send.findViewById(R.id.et_title)).setText("春游");
		((EditText) send.findViewById(R.id.et_thread)).setText("谁去春游");
		server.answer("ClassForumThread", "post", "{\"result\":true,\"message\":\"发布成功\"}");
		send.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> post = awaitRequest("ClassForumThread", "post");
		assertEquals("春游", post.get("subject"));
		assertEquals("谁去春游", post.get("message"));
		assertTrue(send.isFinishing());

		server.answer("ClassForumThread", "view", THREAD);
		clickRow((ListView) threads.findViewById(R.id.list_view), 1);
		Activity detail = next(threads);
		assertEquals("3", awaitRequest("ClassForumThread", "view").get("tid"));
		assertTrue(shownTexts(detail).containsAll(java.util.Arrays.asList("周末读书", "读完第三章")));
		// tv_copy puts the thread's body, not its title, on the clipboard.
		detail.findViewById(R.id.tv_copy).performClick();
		android.content.ClipboardManager clipboard = (android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
		assertEquals("读完第三章", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		ListView replies = (ListView) detail.findViewById(R.id.list_view);
		assertTrue(rowTexts(replies).toString(), rowTexts(replies).contains("读完了"));
		((EditText) detail.findViewById(R.id.et_reply)).setText("我也读完了");
		detail.findViewById(R.id.iv_pic_add).performClick();
		returnFromAlbum(detail);
		// The comment answer echoes the new reply with pid 40, which the reply list then shows.
		server.answer("ClassForumThread", "comment", "{\"result\":true,\"message\":{\"pid\":40,\"uid\":71,\"username\":\"小明\",\"message\":\"我也读完了\",\"dateline\":1418600300}}");
		detail.findViewById(R.id.btn_send).performClick();
		Map<String, String> reply = awaitRequest("ClassForumThread", "comment");
		assertEquals("我也读完了", reply.get("message"));
		assertEquals("3", reply.get("tid"));
		assertTrue(reply.containsKey("png0"));
		assertTrue(rowTexts(replies).toString(), rowTexts(replies).contains("我也读完了"));

		// The first row after the headers is reply 31, the student's own.
		clickRow(replies, replies.getHeaderViewsCount());
		// The forum reply is deleted through the ClassThread deletePost call, the same call the
		// class news uses.
		server.answer("ClassThread", "deletePost", "{\"result\":true,\"message\":\"已删除\"}");
		clickDialog("删除");
		assertEquals("31", awaitRequest("ClassThread", "deletePost").get("pid"));
		// contains compares whole strings, so the remaining reply, whose text ends with the
		// deleted one's, is not counted.
		assertTrue(rowTexts(replies).toString(), !rowTexts(replies).contains("读完了"));

		server.answer("ThreadHistory", "viewList", "{\"result\":true,\"message\":[{\"uid\":72,\"name\":\"小明爸爸\",\"dateline\":1418600200}]}");
		// Opening the browse list makes a separate request for the viewers of thread 3.
		detail.findViewById(R.id.ll_browse_list).performClick();
		Activity viewers = next(detail);
		assertEquals("3", awaitRequest("ThreadHistory", "viewList").get("tid"));
		assertTrue(shownTexts(viewers).toString(), shownTexts(viewers).contains("小明爸爸"));
	}
}
