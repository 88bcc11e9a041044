/*
 * Drives one-to-one chat through the stub. It covers text sent and received, a voice that is
 * downloaded and played, a new message's notification and unread count in the chats list, a failed
 * send retried under the same msgid, and a picked photo and a recorded voice sent as files. Each
 * test reaches its screen through ChatJobsCase and sets the stub's answer before the action that
 * makes the request. It then waits with awaitRequest before checking what the app sent and what it
 * shows.
 */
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
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.message.ChatManager;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.view.activity.contacts.ContactsActivity;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;
import com.belsatra.weixiao6351.view.customview.SendMessageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ChatJobsTest extends ChatJobsCase {

	/**
	 * The text is set before the click so that it is in the reply box when the send button's
	 * handler runs.
	 */
	private static void send(MsgActivity chat, String text) {
		((EditText) chat.findViewById(R.id.et_reply)).setText(text);
		chat.findViewById(R.id.btn_send).performClick();
	}

	@Test
	public void sendAndReceiveText() {
		// Registered before the chat opens, so the first send gets a success answer.
		server.answer("Message", "send2", "{\"result\":true,\"message\":{\"timestamp\":1700000000}}");
		MsgActivity chat = openChat();
		send(chat, "你好");
		Map<String, String> sent = awaitRequest("Message", "send2");
		// The request names the recipient, uid 7, in fuid and carries the typed text as message.
		assertEquals("7", sent.get("fuid"));
		assertEquals("你好", sent.get("message"));
		assertNotNull(messageRow(chat, "你好"));

		// 张三's answer: a push, then the pull of the offline messages
		receive(900, "在吗");
		assertNotNull(messageRow(chat, "在吗"));

		// a voice from 张三: a tap downloads it and plays it (the player's media info stands in for decoding)
		String voice = server.getUrl() + "/voice/902.amr";
		server.serve("/voice/902.amr", new byte[] { '#', '!', 'A', 'M', 'R', '\n', 1, 2, 3 });
		// Every source gets a 3000 ms duration from this provider; the row shows it as 3 seconds,
		// which the check below expects.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		// Type 2 with a url and size makes the message a voice; the url points at the bytes served
		// just above.
		receive(902, "[语音]", "\"type\":2,\"url\":\"" + voice + "\",\"size\":3");
		View row = messageRow(chat, "[语音]");
		assertEquals("3\"", ((android.widget.TextView) row.findViewById(R.id.tv_ptt_length)).getText().toString());
		// a tap on the voice bubble (its length) reaches the message body's listener
		View tapped = row.findViewById(R.id.tv_ptt_length);
		// The same climb as clickText, done by hand because the row is not attached to a window
		// and clickText's isShown check would reject it.
		while (!tapped.hasOnClickListeners() && tapped.getParent() instanceof View) {
			tapped = (View) tapped.getParent();
		}
		tapped.performClick();
		// The player belongs to the send-message view, so its state is read from there.
		VoicePlayer player = ((SendMessageView) chat.findViewById(R.id.send_message_view)).getAudioPlayer();
		// Polls for up to 5 s of real time, running the looper in 50 ms steps, because playing can
		// start only after the voice has been fetched from the stub.
		for (long end = System.currentTimeMillis() + 5000; !player.isPlaying() && System.currentTimeMillis() < end; ) {
			idleFor(50);
		}
		assertTrue(player.isPlaying());
	}

	@Test
	public void aNewMessageIsNotifiedAndCountedInTheChatsList() {
		// No chat is opened; the test stays on the contacts screen, where the chats list is shown.
		ContactsActivity contacts = openModule("通讯录", 10);
		// Profile/view now answers with the sender's name and avatar, so the new chat's row can
		// show its name.
		server.answer("Profile", "view", "{\"result\":true,\"message\":{\"name\":\"张三\",\"avatar\":\"\"}}");
		receive(910, "在吗");
		List<String> texts = shownTexts(contacts);
		assertTrue(texts.toString(), texts.contains("张三") && texts.contains("在吗"));
		// the notification opens the chat with 张三
		NotificationManager manager = (NotificationManager) contacts.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = null;
		// Keeps the last notification that has a ticker text; notifications without one are passed
		// over.
		for (Notification shown : shadowOf(manager).getAllNotifications()) {
			notification = shown.tickerText != null ? shown : notification;
		}
		assertEquals("在吗", notification.tickerText.toString());
		// The notification's content intent carries the sender's uid, 7, under extra_user_id.
		assertEquals(7L, shadowOf(notification.contentIntent).getSavedIntent().getLongExtra("extra_user_id", 0));
		// a later message counts as unread
		receive(911, "还在吗");
		texts = shownTexts(contacts);
		// After the second message the chat row shows the newest text together with an unread
		// count of 1.
		assertTrue(texts.toString(), texts.contains("还在吗") && texts.contains("1"));
	}

	@Test
	public void aMessageThatFailsIsMarkedAndResent() {
		// An unparseable answer makes the first send fail.
		server.answer("Message", "send2", "not json");
		MsgActivity chat = openChat();
		send(chat, "你好");
		// The msgid of the first try, compared below with the resend's.
		String msgid = awaitRequest("Message", "send2").get("msgid");
		View failed = visibleIn(messageRow(chat, "你好"), R.id.iv_send_failed);
		assertNotNull("the failed mark is shown", failed);

		server.answer("Message", "send2", "{\"result\":true,\"message\":{\"timestamp\":1700000000}}");
		int before = server.getRequests().size();
		// The failed mark itself takes the click and starts the resend.
		failed.performClick();
		idleFor(300);
		// The resend reuses the message's msgid instead of making a new one.
		assertEquals(msgid, awaitRequest("Message", "send2").get("msgid"));
		// awaitRequest could return the first try's request, which is still logged, so the request
		// count shows that a new request was made.
		assertTrue(server.getRequests().size() > before);
		// Once the success answer lands, a newly drawn row no longer shows the mark.
		assertNull(visibleIn(messageRow(chat, "你好"), R.id.iv_send_failed));
	}

	/** "More", "photo": the picked photo is uploaded as an image message and shown in the chat; then a recorded voice. */
	@Test
	public void aPickedPhotoAndARecordedVoiceAreSent() throws Exception {
		server.answer("Message", "send2", "{\"result\":true,\"message\":{\"timestamp\":1700000000,\"url\":\"/pic/1.jpg\"}}");
		MsgActivity chat = openChat();
		chat.findViewById(R.id.btn_other).performClick();
		chat.findViewById(R.id.btn_photo).performClick();
		// The album is opened for a result; its intent is kept to send the result back below.
		Intent album = shadowOf(chat).getNextStartedActivityForResult().intent;
		// the album screen's choice: one photo
		File photo = new File(chat.getCacheDir(), "photo.jpg");
		FileOutputStream out = new FileOutputStream(photo);
		// A real 40x40 JPEG on disk, so the picked file can be read and uploaded.
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// The album pick is held app-wide, so the photo is added there and the result carries no
		// data.
		AlbumManager2.addPhoto(new AlbumPhoto("1", photo.getPath(), new Date(), 0));
		shadowOf(chat).receiveResult(album, Activity.RESULT_OK, null);
		Map<String, String> sent = awaitRequest("Message", "send2");
		// Type 1 marks an image message, and the file part must be present.
		assertEquals("1", sent.get("type"));
		assertEquals("7", sent.get("fuid"));
		assertNotNull(sent.get("file"));
		// the chats list previews it as a picture
		assertEquals("[ 图片 ]", ChatManager.getInstance().getChat(7).latestMsg);

		// voice: hold the talk button for 1.2 s and let go. The shadow MediaRecorder writes no file,
		// so the test writes the recording where the app told the recorder to write it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		// The mic button switches the input to the talk button, which must be visible before it
		// can be held.
		chat.findViewById(R.id.btn_mic).performClick();
		View talk = chat.findViewById(R.id.btn_media_voice);
		assertEquals(View.VISIBLE, talk.getVisibility());
		// The long click starts recording, and that is when voicePath is set.
		talk.performLongClick();
		// voicePath is private, so it is read by reflection from the SendMessageView.
		java.lang.reflect.Field path = SendMessageView.class.getDeclaredField("voicePath");
		path.setAccessible(true);
		FileOutputStream amr = new FileOutputStream((String) path.get(chat.findViewById(R.id.send_message_view)));
		// Gives the recording file 100 bytes of content, so the file is not empty.
		amr.write(new byte[100]);
		amr.close();
		Thread.sleep(1200);
		// ACTION_UP at (10, 10) ends the hold and leads to the send.
		talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
		// lastRequest keeps returning the photo's type 1 send until the voice's arrives, so this
		// waits for type 2 specifically. awaitRequest then finds the voice send at once.
		for (long end = System.currentTimeMillis() + 5000; !"2".equals(server.lastRequest("Message", "send2").get("type"))
				&& System.currentTimeMillis() < end; ) {
			idleFor(50);
		}
		sent = awaitRequest("Message", "send2");
		assertEquals("2", sent.get("type"));
		assertEquals("7", sent.get("fuid"));
		assertNotNull(sent.get("file"));
	}
}
