/*
 * Covers the class news module (ClassThread) and the class forum module (ClassForumThread). The
 * flows are listing, posting with a photo, opening a post, copying it, replying with a photo,
 * deleting, listing viewers, and reopening a read post offline. Every test opens its module with
 * openClassModule from ClassesTestCase, queues each server answer before the click that sends the
 * request, and checks the request's fields through awaitRequest. posts and THREAD are the shared
 * answers for a list and for one thread. Photos is the media content provider that the album
 * picker queries in one test; elsewhere returnFromAlbum skips the picker's screens.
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

	/**
	 * Builds a list answer holding one thread: tid 3, by uid 70, with the given subject. Later
	 * view and delete requests carry that 3.
	 */
	static String posts(String ac, String subject) {
		return "{\"result\":true,\"message\":{\"hasNext\":false,\"last\":3,\"list\":[{\"tid\":3,\"uid\":70,\"name\":\"王老师\",\"subject\":\""
				+ subject + "\",\"dateline\":1418600000,\"replynum\":\"0\",\"viewnum\":\"1\"}]}}";
	}

	/** Long-presses row `position` of the list (header rows counted). */
	static void longPress(ListView list, int position) {
		// The listener is called directly with a null view, so the row never has to be laid out.
		// The id is read from the adapter at the same position, which counts header rows.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, list.getAdapter().getItemId(position));
	}

	/** A teacher reads the class news, posts one with a photo and deletes an own post. */
	@Test
	public void teacherPostsAndDeletesClassNews() throws Exception {
		server.answer("ClassThread", "threads", posts("ClassThread", "运动会通知"));
		// User 70 has type 7, which is neither 0 nor 6, so openClassModule reaches module 14
		// through the class list and the class page. The class there is 5, which is why cid is
		// "5".
		Activity news = openClassModule(70, 7, "王老师", 1, 14, "班级新闻");
		assertEquals("5", awaitRequest("ClassThread", "threads").get("cid"));
		assertTrue(shownTexts(news).toString(), shownTexts(news).contains("运动会通知"));

		// The title bar's right button opens the screen for writing a new post.
		news.findViewById(R.id.sub_title_bar_ll_right).performClick();
		Activity send = next(news);
		((EditText) send.findViewById(R.id.et_title)).setText("春游");
		((EditText) send.findViewById(R.id.et_thread)).setText("周五去春游");
		// The image button and a tap on the first grid cell start the album picker.
		// returnFromAlbum then checks that the started screen is ImageFolderActivity, registers a
		// small JPEG in AlbumManager2 and returns RESULT_OK.
		send.findViewById(R.id.btn_class_image).performClick();
		android.widget.GridView photos = (android.widget.GridView) send.findViewById(R.id.gridView);
		photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
		returnFromAlbum(send);
		server.answer("ClassThread", "post", "{\"result\":true,\"message\":\"发布成功\"}");
		send.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> post = awaitRequest("ClassThread", "post");
		assertEquals("春游", post.get("subject"));
		assertEquals("周五去春游", post.get("message"));
		assertEquals("5", post.get("cid"));
		// The chosen photo is sent as a part named png0.
		assertTrue(post.toString(), post.containsKey("png0"));
		assertTrue(send.isFinishing());

		// The long press on the first post, tid 3 by the signed-in user 70, opens a confirmation
		// dialog. The answer is queued before 确定, because that click sends deletePost, and the
		// post's tid goes out as pid.
		longPress((ListView) news.findViewById(R.id.list_view), 1);
		server.answer("ClassThread", "deletePost", "{\"result\":true,\"message\":\"已删除\"}");
		clickDialog("确定");
		assertEquals("3", awaitRequest("ClassThread", "deletePost").get("pid"));
	}

	/**
	 * A thread by uid 70 with one reply, pid 31 by uid 71, and a view history with one viewer. Pid
	 * 31 is what deleting that reply later sends.
	 */
	static final String THREAD = "{\"result\":true,\"message\":{\"order\":\"asc\",\"thread\":{\"uid\":70,\"name\":\"王老师\",\"subject\":\"周末读书\","
			+ "\"message\":\"读完第三章\",\"dateline\":1418600000,\"replynum\":\"1\"},\"posts\":{\"hasNext\":false,\"last\":0,\"count\":\"1\","
			+ "\"list\":[{\"pid\":31,\"tid\":3,\"uid\":71,\"username\":\"小明\",\"message\":\"读完了\",\"dateline\":1418600100}]},"
			+ "\"history\":{\"count\":\"2\",\"list\":[{\"uid\":72,\"name\":\"小明爸爸\",\"dateline\":1418600200}]}}}";

	/** Opens the list's first post, which the server gives as THREAD. */
	private Activity openFirstPost(Activity list, String ac) {
		// Queues the view answer, taps row 1 (the first post) and returns the screen that opens,
		// once its view request has been seen.
		server.answer(ac, "view", THREAD);
		clickRow((ListView) list.findViewById(R.id.list_view), 1);
		Activity post = next(list);
		awaitRequest(ac, "view");
		return post;
	}

	/** A class news item read once opens again offline, from the cache. */
	@Test
	public void classNewsReadOnceOpensOffline() {
		server.answer("ClassThread", "threads", posts("ClassThread", "周末读书"));
		Activity news = openClassModule(70, 7, "王老师", 1, 14, "班级新闻");
		awaitRequest("ClassThread", "threads");
		// Reading the post once, online, is what lets it open again later from the cache; the
		// screen is then closed.
		openFirstPost(news, "ClassThread").finish();

		// goOffline clears the active network, so the subject, message and reply checked below
		// have to come from the copy kept by the first open.
		goOffline();
		clickRow((ListView) news.findViewById(R.id.list_view), 1);
		Activity offline = next(news);
		// Gives the offline screen time to load and bind the cached thread before its texts are
		// read.
		idleFor(100);
		assertTrue(shownTexts(offline).toString(), shownTexts(offline).containsAll(java.util.Arrays.asList("周末读书", "读完第三章")));
		assertTrue(rowTexts((ListView) offline.findViewById(R.id.list_view)).contains("读完了"));
	}

	/** The album as the media store lists it: one photo, in folder 相机. */
	public static class Photos extends android.content.ContentProvider {
		/**
		 * Static so that the test can set it before Robolectric creates the provider from its
		 * class; query reads it for each call.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(android.net.Uri uri) {
			return null;
		}

		@Override
		public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
			return null;
		}

		@Override
		public int delete(android.net.Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
			// The cursor takes whatever columns the caller asks for, but the row always has five
			// values in a fixed order. MatrixCursor.addRow throws if the caller asks for a
			// different number of columns.
			android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
			cursor.addRow(new Object[] {"1", path, "相机", 1700000000L, 0});
			return cursor;
		}
	}

	/** A reply's photo picked in the album (single choice): the tapped photo is the choice, and goes with the reply. */
	@Test
	public void aTappedPhotoGoesWithTheReply() throws Exception {
		// A real, decodable JPEG is written first. The provider is then registered under the
		// MediaStore authority "media", so the app's media queries reach Photos.
		Photos.path = writeJpeg(java.io.File.createTempFile("photo", ".jpg")).getPath();
		org.robolectric.Robolectric.setupContentProvider(Photos.class, "media");
		server.answer("ClassForumThread", "threads", posts("ClassForumThread", "周末读书"));
		Activity threads = openClassModule(71, 0, "小明", 0, 13, "班级论坛");
		awaitRequest("ClassForumThread", "threads");
		Activity detail = openFirstPost(threads, "ClassForumThread");
		detail.findViewById(R.id.iv_pic_add).performClick();
		Activity folders = next(detail);
		android.widget.GridView grid = (android.widget.GridView) folders.findViewById(R.id.fileGridView);
		// Tapping the first folder's image opens the list of that folder's photos.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.file_image).performClick();
		Activity photos = next(folders);
		grid = (android.widget.GridView) photos.findViewById(R.id.showallphoto_myGrid);
		// In single choice, toggling the only photo finishes the photo screen with RESULT_OK.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.toggle_button).performClick();
		assertTrue(photos.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
		// The test hands each result back itself: the photo screen's result goes to the folder
		// screen, which then finishes, and the folder screen's result goes to the detail.
		shadowOf(folders).receiveResult(photos.getIntent(), Activity.RESULT_OK, null);
		assertTrue(folders.isFinishing());
		shadowOf(detail).receiveResult(folders.getIntent(), Activity.RESULT_OK, null);
		idleFor(100);

		((EditText) detail.findViewById(R.id.et_reply)).setText("看这张");
		server.answer("ClassForumThread", "comment", "{\"result\":true,\"message\":{\"pid\":40,\"uid\":71,\"username\":\"小明\",\"message\":\"看这张\",\"dateline\":1418600300}}");
		detail.findViewById(R.id.btn_send).performClick();
		// The reply carries the picked photo as png0.
		assertTrue(awaitRequest("ClassForumThread", "comment").containsKey("png0"));
	}

	/** A student posts a class thread, opens one, copies it, replies with a photo, deletes an own reply and sees who viewed it. */
	@Test
	public void studentPostsAThreadAndReplies() throws Exception {
		server.answer("ClassForumThread", "threads", posts("ClassForumThread", "周末读书"));
		Activity threads = openClassModule(71, 0, "小明", 0, 13, "班级论坛");
		// User 71 has type 0, so openClassModule opens module 13 from the class tab on the main
		// screen rather than from a separate class page.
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
		// The thread is asked for with the tid from posts, 3.
		assertEquals("3", awaitRequest("ClassForumThread", "view").get("tid"));
		assertTrue(shownTexts(detail).containsAll(java.util.Arrays.asList("周末读书", "读完第三章")));
		// tv_copy puts the thread's message on the clipboard, and it is read back as the first
		// clip item.
		detail.findViewById(R.id.tv_copy).performClick();
		android.content.ClipboardManager clipboard = (android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
		assertEquals("读完第三章", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		ListView replies = (ListView) detail.findViewById(R.id.list_view);
		assertTrue(rowTexts(replies).toString(), rowTexts(replies).contains("读完了"));
		((EditText) detail.findViewById(R.id.et_reply)).setText("我也读完了");
		// Here iv_pic_add starts the picker straight away, so returnFromAlbum is called without
		// picking from an item dialog first.
		detail.findViewById(R.id.iv_pic_add).performClick();
		returnFromAlbum(detail);
		server.answer("ClassForumThread", "comment", "{\"result\":true,\"message\":{\"pid\":40,\"uid\":71,\"username\":\"小明\",\"message\":\"我也读完了\",\"dateline\":1418600300}}");
		detail.findViewById(R.id.btn_send).performClick();
		Map<String, String> reply = awaitRequest("ClassForumThread", "comment");
		assertEquals("我也读完了", reply.get("message"));
		assertEquals("3", reply.get("tid"));
		assertTrue(reply.containsKey("png0"));
		// The reply from the comment answer is added to the list without the thread being
		// reloaded.
		assertTrue(rowTexts(replies).toString(), rowTexts(replies).contains("我也读完了"));

		// The first row after the headers is reply 31, written by the signed-in user 71, and
		// tapping it opens a dialog with 删除. Even in the forum module, that delete goes out under
		// ClassThread.
		clickRow(replies, replies.getHeaderViewsCount());
		server.answer("ClassThread", "deletePost", "{\"result\":true,\"message\":\"已删除\"}");
		clickDialog("删除");
		assertEquals("31", awaitRequest("ClassThread", "deletePost").get("pid"));
		// contains compares whole strings, so the new reply "我也读完了" does not hide whether "读完了" is
		// still in the list.
		assertTrue(rowTexts(replies).toString(), !rowTexts(replies).contains("读完了"));

		server.answer("ThreadHistory", "viewList", "{\"result\":true,\"message\":[{\"uid\":72,\"name\":\"小明爸爸\",\"dateline\":1418600200}]}");
		// The browse row opens the viewers list, which asks ThreadHistory for the thread's tid.
		detail.findViewById(R.id.ll_browse_list).performClick();
		Activity viewers = next(detail);
		assertEquals("3", awaitRequest("ThreadHistory", "viewList").get("tid"));
		assertTrue(shownTexts(viewers).toString(), shownTexts(viewers).contains("小明爸爸"));
	}
}
