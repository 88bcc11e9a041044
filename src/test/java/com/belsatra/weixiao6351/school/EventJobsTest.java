/*
 * Drives the school events module through its screens using answers set on the server. It covers
 * the list and its tabs, the detail with members, comments and photos, and join then quit. It also
 * covers a student turned away, a refused join, a failed photo page and a failed tab switch. Each
 * test signs in and sets its answers before opening the module from the school tab, because the
 * screens fill in only when answers arrive. The test then waits for each request before checking
 * views. openEvent and pullUp are shared by the detail and photo tests.
 */
package com.belsatra.weixiao6351.school;

import static org.junit.Assert.*;

import android.widget.Button;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.event.EventDetailActivity;
import com.belsatra.weixiao6351.view.activity.event.EventListActivity;

import java.util.Arrays;

import org.junit.Test;

public class EventJobsTest extends SchoolJobsCase {

	/**
	 * Builds an events answer with one entry per title, ids counting up from 51. The first row is
	 * therefore event 51, which the detail request later sends, and every entry reports 8 members.
	 */
	private static String events(String... titles) {
		StringBuilder list = new StringBuilder();
		for (int i = 0; i < titles.length; i++) {
			// The comma is skipped for the first entry. Two titles give the entries 51 and 52 in
			// order.
			list.append(i > 0 ? "," : "").append("{\"eventid\":").append(51 + i).append(",\"title\":\"").append(titles[i])
					.append("\",\"location\":\"操场\",\"mtagtype\":\"school\",\"membernum\":\"8\",\"starttime\":1500000000,\"endtime\":1500003600,\"status\":false}");
		}
		return "{\"result\":true,\"message\":{\"list\":[" + list + "]}}";
	}

	@Test
	public void tabsDetailMembersAndJoin() {
		signInAs(7, "王老师");
		server.answer("Event", "events", events("秋季运动会", "读书月"));
		server.answer("Event", "event", "{\"result\":true,\"message\":{\"eventid\":51,\"title\":\"秋季运动会\",\"detail\":\"<p>全校参加</p>\",\"membernum\":\"8\",\"joined\":false}}");
		server.answer("Event", "members", "{\"result\":true,\"message\":{\"list\":[{\"uid\":301,\"username\":\"陈同学\",\"note\":\"三年级\"}]}}");
		server.answer("Event", "gallery", "{\"result\":true,\"message\":{\"list\":[{\"pic\":\"/p/1.jpg\"}]}}");
		server.answer("Event", "comments", "{\"result\":true,\"message\":{\"list\":[{\"uid\":302,\"author\":\"林老师\",\"message\":\"加油\"}]}}");
		server.answer("Event", "enroll", "{\"result\":true,\"message\":\"报名成功\"}");
		server.answer("Event", "quit", "{\"result\":true,\"message\":\"已退出\"}");
		MainTabActivity main = schoolTab("[" + module(7, "校园活动", 3, "") + "]");

		EventListActivity list = openModule(main, "校园活动");
		// The first load asks for type all. The tab switch below must send going.
		assertEquals("all", awaitRequest("Event", "events").get("type"));
		ListView eventsView = (ListView) list.findViewById(R.id.lv_school_activities);
		assertTrue(rowTexts(eventsView).toString(), rowTexts(eventsView).containsAll(Arrays.asList("秋季运动会", "读书月")));

		// a tab switch replaces the list
		server.answer("Event", "events", events("秋季运动会"));
		// The request count is taken before the click, so awaitSince matches only the new events
		// request and not the earlier one with the same name.
		int since = server.getRequests().size();
		list.findViewById(R.id.btn_now).performClick();
		assertEquals("going", awaitSince(since, "Event", "events").get("type"));
		assertFalse(rowTexts(eventsView).toString(), rowTexts(eventsView).contains("读书月"));
		// Header and footer views are subtracted so only event rows count: one after the switch.
		assertEquals(1, eventsView.getAdapter().getCount() - eventsView.getHeaderViewsCount() - eventsView.getFooterViewsCount());

		clickRow(eventsView, 0);
		EventDetailActivity detail = next(list);
		assertEquals("51", awaitRequest("Event", "event").get("eid"));
		Button join = (Button) detail.findViewById(R.id.btn_join);
		// The join button's label ends with the member count from the detail answer.
		assertTrue(join.getText().toString(), join.getText().toString().endsWith("8"));

		detail.findViewById(R.id.ll_member).performClick();
		awaitRequest("Event", "members");
		assertTrue(rowTexts((ListView) detail.findViewById(R.id.list_view_member)).contains("陈同学"));
		detail.findViewById(R.id.ll_comment).performClick();
		awaitRequest("Event", "comments");
		assertTrue(rowTexts((ListView) detail.findViewById(R.id.list_view_comment)).contains("加油"));
		detail.findViewById(R.id.ll_photo).performClick();
		awaitRequest("Event", "gallery");

		join.performClick();
		awaitRequest("Event", "enroll");
		// After a successful enroll, the same button reads as quit. A second click sends quit and
		// the label again ends with the count.
		assertEquals(detail.getString(R.string.quit), join.getText().toString());
		since = server.getRequests().size();
		join.performClick();
		awaitSince(since, "Event", "quit");
		assertTrue(join.getText().toString().endsWith("8"));
	}

	@Test
	public void studentWithoutClassIsTurnedAway() {
		// With 0 as the first sign-in argument, the list screen finishes at once with the student
		// notice and never asks for events.
		signInAs(0, "小明");
		MainTabActivity main = schoolTab("[" + module(7, "校园活动", 3, "") + "]");
		EventListActivity list = openModule(main, "校园活动");
		assertTrue(list.isFinishing());
		assertEquals(list.getString(R.string.power_message_student), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertNull(server.lastRequest("Event", "events"));
	}

	@Test
	public void refusedJoinKeepsTheButton() {
		// Only enroll is refused. Its message goes to a toast and the button keeps the label it
		// had before the click.
		server.answer("Event", "enroll", "{\"result\":false,\"message\":\"名额已满\"}");
		EventDetailActivity detail = openEvent();
		Button join = (Button) detail.findViewById(R.id.btn_join);
		String label = join.getText().toString();
		join.performClick();
		awaitRequest("Event", "enroll");
		assertEquals("名额已满", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertEquals(label, join.getText().toString());
	}

	/** The photos failed to load; pulled up, the list loads the next page and shows it. */
	@Test
	public void photosLoadMoreAfterAFailedFirstPage() {
		EventDetailActivity detail = openEvent();
		detail.findViewById(R.id.ll_photo).performClick();
		awaitRequest("Event", "gallery"); // not answered: the server refuses

		// The answer is set only after the failed request, so only the page loaded by the pull-up
		// can bring a photo.
		server.answer("Event", "gallery", "{\"result\":true,\"message\":{\"list\":[{\"pic\":\"/p/1.jpg\"}]}}");
		int since = server.getRequests().size();
		ListView photos = (ListView) detail.findViewById(R.id.list_view_photo);
		pullUp(photos);
		awaitSince(since, "Event", "gallery");
		// One photo row, counted without header and footer.
		assertEquals(1, photos.getAdapter().getCount() - photos.getHeaderViewsCount() - photos.getFooterViewsCount());
	}

	/** A teacher opens the school's events and the first one's detail (event 51, 8 members). */
	private EventDetailActivity openEvent() {
		// Events and event are answered before the school tab opens, since the list and the detail
		// ask for them on opening.
		signInAs(7, "王老师");
		server.answer("Event", "events", events("秋季运动会"));
		server.answer("Event", "event", "{\"result\":true,\"message\":{\"eventid\":51,\"detail\":\"<p>全校参加</p>\",\"membernum\":\"8\",\"joined\":false}}");
		MainTabActivity main = schoolTab("[" + module(7, "校园活动", 3, "") + "]");
		EventListActivity list = openModule(main, "校园活动");
		awaitRequest("Event", "events");
		clickRow((ListView) list.findViewById(R.id.lv_school_activities), 0);
		EventDetailActivity detail = next(list);
		awaitRequest("Event", "event");
		return detail;
	}

	/** The user's pull-up at the end of a pull-to-refresh list: touch, drag 600 px up, let go. */
	private static void pullUp(ListView list) {
		// Every event uses the same timestamp. The finger goes down at y 610, moves up in 50 px
		// steps to 10 (twelve moves), and lifts there: a 600 px drag past the list's end.
		long t = android.os.SystemClock.uptimeMillis();
		list.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 610, 0));
		for (int y = 560; y >= 10; y -= 50) {
			list.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		list.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
	}

	/** A tab switch whose list fails leaves the tabs usable. */
	@Test
	public void failedTabSwitchLeavesTheTabsUsable() {
		signInAs(7, "王老师");
		server.answer("Event", "events", events("秋季运动会"));
		MainTabActivity main = schoolTab("[" + module(7, "校园活动", 3, "") + "]");
		EventListActivity list = openModule(main, "校园活动");
		awaitRequest("Event", "events");
		// The going tab is refused with an empty message. The other tab buttons must still be
		// enabled afterwards.
		server.answer("Event", "events", "{\"result\":false,\"message\":\"\"}");
		int since = server.getRequests().size();
		list.findViewById(R.id.btn_now).performClick();
		awaitSince(since, "Event", "events");
		assertTrue(list.findViewById(R.id.btn_all).isEnabled());
		assertTrue(list.findViewById(R.id.btn_over).isEnabled());
	}
}
