package com.belsatra.weixiao6351.chat;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.message.ChatManager;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.view.activity.contacts.ContactsActivity;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ChatJobsTest extends ChatJobsCase {

	private static void send(MsgActivity chat, String text) {
		((EditText) chat.findViewById(R.id.et_reply)).setText(text);
		chat.findViewById(R.id.btn_send).performClick();
	}

	@Test
	public void sendAndReceiveText() {
		server.answer("Message", "send2", "{\"result\":true,\"message\":{\"timestamp\":1700000000}}");
		MsgActivity chat = openChat();
		send(chat, "你好");
		Map<String, String> sent = awaitRequest("Message", "send2");
		assertEquals("7", sent.get("fuid"));
		assertEquals("你好", sent.get("message"));
		assertNotNull(messageRow(chat, "你好"));

		// 张三's answer: a push, then the pull of the offline messages
		receive(900, "在吗");
		assertNotNull(messageRow(chat, "在吗"));
	}

	@Test
	public void aNewMessageIsNotifiedAndCountedInTheChatsList() {
		ContactsActivity contacts = openModule("通讯录", 10);
		server.answer("Profile", "view", "{\"result\":true,\"message\":{\"name\":\"张三\",\"avatar\":\"\"}}");
		receive(910, "在吗");
		List<String> texts = shownTexts(contacts);
		assertTrue(texts.toString(), texts.contains("张三") && texts.contains("在吗"));
		// the notification opens the chat with 张三
		NotificationManager manager = (NotificationManager) contacts.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = null;
		for (Notification shown : shadowOf(manager).getAllNotifications()) {
			notification = shown.tickerText != null ? shown : notification;
		}
		assertEquals("在吗", notification.tickerText.toString());
		assertEquals(7L, shadowOf(notification.contentIntent).getSavedIntent().getLongExtra("extra_user_id", 0));
		// a later message counts as unread
		receive(911, "还在吗");
		texts = shownTexts(contacts);
		assertTrue(texts.toString(), texts.contains("还在吗") && texts.contains("1"));
	}

	@Test
	public void aMessageThatFailsIsMarkedAndResent() {
		server.answer("Message", "send2", "not json");
		MsgActivity chat = openChat();
		send(chat, "你好");
		String msgid = awaitRequest("Message", "send2").get("msgid");
		View failed = visibleIn(messageRow(chat, "你好"), R.id.iv_send_failed);
		assertNotNull("the failed mark is shown", failed);

		server.answer("Message", "send2", "{\"result\":true,\"message\":{\"timestamp\":1700000000}}");
		int before = server.getRequests().size();
		failed.performClick();
		idleFor(300);
		assertEquals(msgid, awaitRequest("Message", "send2").get("msgid"));
		assertTrue(server.getRequests().size() > before);
		assertNull(visibleIn(messageRow(chat, "你好"), R.id.iv_send_failed));
	}

	/** "More", "photo": the picked photo is uploaded as an image message and shown in the chat. */
	@Test
	public void aPickedPhotoIsSent() throws Exception {
		server.answer("Message", "send2", "{\"result\":true,\"message\":{\"timestamp\":1700000000,\"url\":\"/pic/1.jpg\"}}");
		MsgActivity chat = openChat();
		chat.findViewById(R.id.btn_other).performClick();
		chat.findViewById(R.id.btn_photo).performClick();
		Intent album = shadowOf(chat).getNextStartedActivityForResult().intent;
		// the album screen's choice: one photo
		File photo = new File(chat.getCacheDir(), "photo.jpg");
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		AlbumManager2.addPhoto(new AlbumPhoto("1", photo.getPath(), new Date(), 0));
		shadowOf(chat).receiveResult(album, Activity.RESULT_OK, null);
		Map<String, String> sent = awaitRequest("Message", "send2");
		assertEquals("1", sent.get("type"));
		assertEquals("7", sent.get("fuid"));
		assertNotNull(sent.get("file"));
		// the chats list previews it as a picture
		assertEquals("[ 图片 ]", ChatManager.getInstance().getChat(7).latestMsg);
	}
}
