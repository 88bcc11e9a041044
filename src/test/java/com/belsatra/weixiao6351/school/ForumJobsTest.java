/*
 * Drives the school forum through the list, a thread's detail, replying, deleting one's own reply
 * and thread, the user's own threads, and posting. It also covers an empty later page, a header
 * long press, a thread without a title, and a voice thread. Answers are set on the server before
 * the module opens from the school tab. Each screen is checked only after awaitRequest or
 * awaitSince has seen its request. The signed-in uid is written into some answers so those rows
 * count as the user's own and offer deletion.
 */
package com.belsatra.weixiao6351.school;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.forums.ForumsDetailActivity;
import com.belsatra.weixiao6351.view.activity.forums.ForumsListActivity;
import com.belsatra.weixiao6351.view.activity.forums.ForumsSendActivity;
import com.belsatra.weixiao6351.view.activity.forums.MyForumsListActivity;

import java.util.Arrays;

import android.view.View;

import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.view.customview.SendView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class ForumJobsTest extends SchoolJobsCase {

	@Test
	public void threadsRepliesPostAndDelete() {
		// signInAs returns the uid. It goes into thread 32 and the comment answer, making both the
		// user's own.
		long uid = signInAs(7, "王老师");
		// mythreads 1 and myposts 4 appear in the list header, checked below as the texts 1 and 4.
		server.answer("SchoolThread", "threads", "{\"result\":true,\"message\":{\"mythreads\":1,\"myposts\":4,\"list\":["
				+ "{\"tid\":31,\"uid\":202,\"name\":\"李四\",\"subject\":\"周末踢球\",\"dateline\":1500000000,\"replynum\":\"1\",\"viewnum\":\"9\"},"
				+ "{\"tid\":32,\"uid\":" + uid + ",\"name\":\"王老师\",\"subject\":\"家长会安排\",\"dateline\":1500000000,\"replynum\":\"0\",\"viewnum\":\"3\"}]}}");
		server.answer("SchoolThread", "view", "{\"result\":true,\"message\":{\"order\":\"asc\",\"thread\":{\"uid\":202,\"username\":\"李四\",\"subject\":\"周末踢球\","
				+ "\"message\":\"谁来？\",\"dateline\":1500000000,\"replynum\":\"1\"},\"posts\":{\"hasNext\":false,\"last\":0,\"count\":\"1\",\"list\":["
				+ "{\"pid\":41,\"tid\":31,\"uid\":203,\"username\":\"赵六\",\"message\":\"我来\",\"dateline\":1500000000}]}}}");
		server.answer("SchoolThread", "comment", "{\"result\":true,\"message\":{\"pid\":42,\"tid\":31,\"uid\":" + uid + ",\"username\":\"王老师\",\"message\":\"算我一个\",\"dateline\":1500000100}}");
		server.answer("SchoolThread", "delete", "{\"result\":true,\"message\":\"删除成功\"}");
		server.answer("SchoolThread", "post", "{\"result\":true,\"message\":\"发布成功\"}");
		MainTabActivity main = schoolTab("[" + module(6, "校园论坛", 2, "") + "]");

		ForumsListActivity forums = openModule(main, "校园论坛");
		awaitRequest("SchoolThread", "threads");
		ListView threads = (ListView) forums.findViewById(R.id.list_view);
		assertTrue(shownTexts(forums).toString(), shownTexts(forums).containsAll(Arrays.asList("1", "4")));
		assertTrue(rowTexts(threads).toString(), rowTexts(threads).containsAll(Arrays.asList("周末踢球", "家长会安排")));

		clickRow(threads, 0);
		ForumsDetailActivity detail = next(forums);
		// The first row is thread 31, so its tid is sent with the view request.
		assertEquals("31", awaitRequest("SchoolThread", "view").get("tid"));
		ListView replies = (ListView) detail.findViewById(R.id.list_view);
		// The thread itself shows as a row of the replies list, so its subject sits among the row
		// texts next to the reply.
		assertTrue(rowTexts(replies).toString(), rowTexts(replies).containsAll(Arrays.asList("周末踢球", "我来")));
		// the school forum hides the class forum's browse records (rl_browse_records) and its 浏览记录 button
		assertFalse(shownTexts(detail).toString(), shownTexts(detail).contains("浏览记录"));

		((EditText) detail.findViewById(R.id.et_reply)).setText("算我一个");
		detail.findViewById(R.id.btn_send).performClick();
		java.util.Map<String, String> reply = awaitRequest("SchoolThread", "comment");
		// The comment request carries the typed text and the open thread's tid.
		assertEquals("算我一个", reply.get("message"));
		assertEquals("31", reply.get("tid"));
		// the earlier reply stays, and the new one shows once
		assertTrue(rowTexts(replies).toString(), rowTexts(replies).contains("我来"));
		// Counting occurrences instead of using contains catches a reply row added twice.
		assertEquals(rowTexts(replies).toString(), 1, java.util.Collections.frequency(rowTexts(replies), "算我一个"));

		// one's own reply: tap, delete
		server.answer("SchoolThread", "deletePost", "{\"result\":true,\"message\":\"删除成功\"}");
		// rowOf finds the new reply's row. The dialog's left button deletes it and sends pid 42,
		// taken from the comment answer.
		clickRow(replies, rowOf(replies, "算我一个"));
		clickDialog(R.id.btn_left);
		assertEquals("42", awaitRequest("SchoolThread", "deletePost").get("pid"));
		assertFalse(rowTexts(replies).toString(), rowTexts(replies).contains("算我一个"));

		// my threads
		int since = server.getRequests().size();
		forums.findViewById(R.id.ll_faqi).performClick();
		MyForumsListActivity mine = next(forums);
		// subview me marks the request for the user's own threads.
		assertEquals("me", awaitSince(since, "SchoolThread", "threads").get("subview"));
		assertTrue(rowTexts((ListView) mine.findViewById(R.id.list_view)).contains("家长会安排"));

		// one's own thread: long press, delete
		int row = 1 + threads.getHeaderViewsCount();
		threads.getOnItemLongClickListener().onItemLongClick(threads, null, row, threads.getAdapter().getItemId(row));
		clickDialog(R.id.btn_left);
		// Deleting one's own thread sends its tid, 32, and the row leaves the list.
		assertEquals("32", awaitRequest("SchoolThread", "delete").get("tid"));
		assertFalse(rowTexts(threads).toString(), rowTexts(threads).contains("家长会安排"));

		forums.findViewById(R.id.sub_title_bar_ll_right).performClick();
		ForumsSendActivity send = next(forums);
		((EditText) send.findViewById(R.id.et_title)).setText("春游报名");
		((EditText) send.findViewById(R.id.et_thread)).setText("下周三出发");
		// The title bar's right button sends the post with subject and message from the two
		// fields, and the screen then finishes.
		send.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		java.util.Map<String, String> post = awaitRequest("SchoolThread", "post");
		assertEquals("春游报名", post.get("subject"));
		assertEquals("下周三出发", post.get("message"));
		assertTrue(send.isFinishing());
	}

	/** A later page that comes back without threads keeps the threads shown; a long press on the header does nothing. */
	@Test
	public void emptyLaterPageAndHeaderLongPress() {
		signInAs(7, "王老师");
		server.answer("SchoolThread", "threads", "{\"result\":true,\"message\":{\"mythreads\":0,\"myposts\":0,\"list\":["
				+ "{\"tid\":31,\"uid\":202,\"name\":\"李四\",\"subject\":\"周末踢球\",\"dateline\":1500000000,\"replynum\":\"1\",\"viewnum\":\"9\"}]}}");
		MainTabActivity main = schoolTab("[" + module(6, "校园论坛", 2, "") + "]");
		ForumsListActivity forums = openModule(main, "校园论坛");
		awaitRequest("SchoolThread", "threads");
		ListView threads = (ListView) forums.findViewById(R.id.list_view);

		// 查看更多 (the footer): the next page has no threads
		server.answer("SchoolThread", "threads", "{\"result\":true,\"message\":\"\"}");
		int since = server.getRequests().size();
		android.widget.ListAdapter adapter = threads.getAdapter();
		((android.view.ViewGroup) adapter.getView(adapter.getCount() - 1, null, threads)).getChildAt(0).performClick();
		awaitSince(since, "SchoolThread", "threads");
		// An empty later page shows the add_list_empty toast and leaves the first page's thread in
		// place.
		assertEquals(forums.getString(R.string.add_list_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertTrue(rowTexts(threads).toString(), rowTexts(threads).contains("周末踢球"));

		// the header with my counts (row 1, after the pull-down header) is no thread
		assertFalse(threads.getOnItemLongClickListener().onItemLongClick(threads, null, 1, threads.getAdapter().getItemId(1)));
	}

	@Test
	public void threadWithoutTitleIsNotSent() {
		signInAs(7, "王老师");
		server.answer("SchoolThread", "threads", "{\"result\":true,\"message\":{\"mythreads\":0,\"myposts\":0,\"list\":[]}}");
		MainTabActivity main = schoolTab("[" + module(6, "校园论坛", 2, "") + "]");
		ForumsListActivity forums = openModule(main, "校园论坛");
		awaitRequest("SchoolThread", "threads");
		forums.findViewById(R.id.sub_title_bar_ll_right).performClick();
		ForumsSendActivity send = next(forums);
		((EditText) send.findViewById(R.id.et_thread)).setText("没有标题");
		send.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		// idleFor(300) gives time for any request to be made, so the null lastRequest below means
		// none was sent.
		idleFor(300);
		assertEquals(send.getString(R.string.tip_please_input_title), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertNull(server.lastRequest("SchoolThread", "post"));
		assertFalse(send.isFinishing());
	}

	@Test
	public void threadVoicePlays() throws Exception {
		signInAs(7, "王老师");
		String voice = server.getUrl() + "/voice/31.amr";
		server.serve("/voice/31.amr", new byte[] { '#', '!', 'A', 'M', 'R', '\n', 1, 2, 3 });
		// the downloaded file, which VoicePlayer opens by descriptor, plays for 4 s
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		server.answer("SchoolThread", "threads", "{\"result\":true,\"message\":{\"mythreads\":0,\"myposts\":0,\"list\":["
				+ "{\"tid\":31,\"uid\":202,\"name\":\"李四\",\"subject\":\"语音通知\",\"dateline\":1500000000,\"replynum\":\"0\",\"viewnum\":\"1\"}]}}");
		// The thread's pic field holds the voice address, and the detail shows the voice row for
		// it.
		server.answer("SchoolThread", "view", "{\"result\":true,\"message\":{\"thread\":{\"uid\":202,\"username\":\"李四\",\"subject\":\"语音通知\","
				+ "\"message\":\"\",\"pic\":\"" + voice + "\",\"dateline\":1500000000,\"replynum\":\"0\"},\"posts\":{\"hasNext\":false,\"last\":0,\"count\":\"0\",\"list\":[]}}}");
		MainTabActivity main = schoolTab("[" + module(6, "校园论坛", 2, "") + "]");
		ForumsListActivity forums = openModule(main, "校园论坛");
		awaitRequest("SchoolThread", "threads");
		clickRow((ListView) forums.findViewById(R.id.list_view), 0);
		ForumsDetailActivity detail = next(forums);
		awaitRequest("SchoolThread", "view");

		View voiceRow = detail.findViewById(R.id.ll_sender_voice);
		assertEquals(View.VISIBLE, voiceRow.getVisibility());
		voiceRow.performClick();
		// The player belongs to the detail's SendView, and the test polls that instance.
		VoicePlayer player = ((SendView) detail.findViewById(R.id.send_view)).getPlayer();
		// The wait is bounded by 5 s of wall time, since playing starts only after the download
		// has finished.
		long end = System.currentTimeMillis() + 5000;
		while (!player.isPlaying() && System.currentTimeMillis() < end) {
			idleFor(50);
		}
		// The download is kept at the path StorageFileUtils.getCacheFilePath gives for the voice
		// address.
		assertTrue(new java.io.File(StorageFileUtils.getCacheFilePath(voice)).exists());
		assertTrue(player.isPlaying());
	}
}
