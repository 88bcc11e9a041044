/*
 * Tests the school-radio module against Robolectric's shadow media player. Opening the module
 * requests the current programme and plays it through the RadioPlayer singleton. The play button,
 * the seek bar and a "CHANGE" broadcast then drive that same player. The history screen returns a
 * chosen programme, which starts a new play request. The singleton outlives each screen and each
 * test, so state left by one test can show up in the next.
 */
package com.belsatra.weixiao6351.school;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.SeekBar;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.RadioPlayer;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.radio.SchoolRadioActivity;
import com.belsatra.weixiao6351.view.activity.radio.SchoolRadioHistoryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class RadioJobsTest extends SchoolJobsCase {

	/**
	 * Builds one programme's JSON whose stream URL is derived from nid. For example, radio("7",
	 * ...) points at 7.mp3, matching the MediaInfo registered for that URL.
	 */
	private static String radio(String nid, String title) {
		return "{\"nid\":\"" + nid + "\",\"radio\":\"http://radio.example/" + nid + ".mp3\",\"title\":\"" + title
				+ "\",\"broadcaster\":\"小红\",\"limit\":false,\"dateline\":1500000000}";
	}

	@Test
	public void playPauseSeekHistoryAndNotification() {
		// The shadow player only prepares sources it has MediaInfo for. Durations of 60 s and 90 s
		// leave room for the 30 s seek below.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://radio.example/7.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://radio.example/6.mp3"), new ShadowMediaPlayer.MediaInfo(90000, 0));
		signInAs(7, "王老师");
		server.answer("SchoolRadio", "play", "{\"result\":true,\"message\":" + radio("7", "早间新闻") + "}");
		server.answer("SchoolRadio", "history", "{\"result\":true,\"message\":{\"count\":2,\"hasNext\":false,\"list\":[" + radio("7", "早间新闻") + "," + radio("6", "午间音乐") + "]}}");
		MainTabActivity main = schoolTab("[" + module(8, "校园广播", 20, "") + "]");

		SchoolRadioActivity screen = openModule(main, "校园广播");
		awaitRequest("SchoolRadio", "play");
		idleFor(200);
		RadioPlayer player = RadioPlayer.getInstance();
		assertTrue(shownTexts(screen).toString(), shownTexts(screen).containsAll(java.util.Arrays.asList("早间新闻", "小红")));
		assertTrue(player.isPlaying());

		screen.findViewById(R.id.play_pause).performClick();
		idleFor(100);
		assertFalse(player.isPlaying());

		SeekBar seek = (SeekBar) screen.findViewById(R.id.seekbar);
		// Setting the progress alone does not seek. The listener's onStopTrackingTouch, where the
		// seek happens, is called by hand, and progress 30000 becomes player position 30000.
		seek.setProgress(30000);
		shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
		idleFor(100);
		assertEquals(30000, player.getCurrentPosition());

		// the notification's play button
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("CHANGE"));
		idleFor(100);
		assertTrue(player.isPlaying());

		screen.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		SchoolRadioHistoryActivity history = next(screen);
		awaitRequest("SchoolRadio", "history");
		ListView list = (ListView) history.findViewById(R.id.list_view);
		assertTrue(rowTexts(list).toString(), rowTexts(list).contains("午间音乐"));
		clickRow(list, 1);
		assertTrue(history.isFinishing());
		// A new play answer for nid 6 is queued before the history result is delivered, because
		// delivering it triggers the next play request.
		server.answer("SchoolRadio", "play", "{\"result\":true,\"message\":" + radio("6", "午间音乐") + "}");
		int since = server.getRequests().size();
		// As with other pickers, the history screen's result is handed back to the radio screen by
		// hand.
		shadowOf(screen).receiveResult(new Intent(screen, SchoolRadioHistoryActivity.class), Activity.RESULT_OK, shadowOf(history).getResultIntent());
		assertEquals("6", awaitSince(since, "SchoolRadio", "play").get("nid"));
		idleFor(200);
		assertTrue(shownTexts(screen).contains("午间音乐"));
		// After the switch, the singleton reports the new programme's nid and is playing it.
		assertEquals("6", player.getRadioId());
		assertTrue(player.isPlaying());
	}

	@Test
	public void refusedRadioShowsTheServersMessage() {
		signInAs(7, "王老师");
		// A refused play answer carries the message that the screen must show in place of a
		// programme.
		server.answer("SchoolRadio", "play", "{\"result\":false,\"message\":\"本校暂未开通广播\"}");
		// the radio of an earlier run is not left playing
		if (RadioPlayer.getInstance().isPlaying()) {
			RadioPlayer.getInstance().togglePlayPause();
		}
		MainTabActivity main = schoolTab("[" + module(8, "校园广播", 20, "") + "]");
		SchoolRadioActivity screen = openModule(main, "校园广播");
		awaitRequest("SchoolRadio", "play");
		assertTrue(shownTexts(screen).toString(), shownTexts(screen).contains("本校暂未开通广播"));
		// With the radio refused, no history entry is offered.
		assertFalse(shownTexts(screen).contains("历史"));
		assertFalse(RadioPlayer.getInstance().isPlaying());
	}
}
