/*
 * Exercises the app's links to outside services through their Android entry points. These are push
 * intents broadcast to the receiver, a simulated network location fix, the report alarm's pending
 * intent, the Module check answer behind the red dots, and the intent service run by hand. Work
 * done on other threads is waited for by polling, in 50 ms idles up to 100 times, either the fake
 * server's request and log lists or a stored preference. Results are read back from
 * PreferenceStore, SettingStore, the shadow notification and alarm managers, and the tab icons'
 * resource ids.
 */
package com.belsatra.weixiao6351.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.android.pushservice.PushConstants;
import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.service.CommonIntentService;
import com.belsatra.weixiao6351.controller.wiki.AlarmScheduler;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Push, location, usage reports, red dots and the intent service (the sliding menu: wiki.WikiJobsTest). */
public class OutsideServicesTest extends AppTestCase {

	/** Sends what Baidu's push service sends to the app's receiver. */
	private static void push(Intent intent) {
		// The intent is broadcast from the application context, so any receiver matching its
		// action gets it with no activity involved.
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
	}

	private static void pushMessage(String json) {
		// A message push carries its JSON as one string extra; the tests vary its method and uid
		// fields.
		push(new Intent(PushConstants.ACTION_MESSAGE).putExtra(PushConstants.EXTRA_PUSH_MESSAGE_STRING, json));
	}

	/** Waits for the push handler thread's work to show: the request it makes, answered. */
	private Map<String, String> awaitNewRequest(String ac, String op, int before) {
		// Polls until the count exceeds before, for at most 100 × 50 ms = 5 s of idle. If it never
		// grows, the loop ends without failing and awaitRequest is left to find a match.
		for (int i = 0; i < 100 && countRequests(ac, op) <= before; i++) {
			idleFor(50);
		}
		return awaitRequest(ac, op);
	}

	/**
	 * Counts every recorded request whose ac and op both match; a request without ac gives false
	 * from equals rather than an exception.
	 */
	private int countRequests(String ac, String op) {
		int n = 0;
		for (Map<String, String> r : server.getRequests()) {
			if (ac.equals(r.get("ac")) && op.equals(r.get("op"))) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void pushBindAndMessagesNotifyReloadAndLogOut() {
		signIn(71, 0, "小刚", 7, "七班");
		MainTabActivity main = next(launch());
		idleFor(300);

		// A bind result with error code 0 and its content as UTF-8 bytes; the user and channel ids
		// inside must reappear in the bind request and the stored push user id.
		push(new Intent(PushConstants.ACTION_RECEIVE).putExtra(PushConstants.EXTRA_METHOD, PushConstants.METHOD_BIND)
				.putExtra(PushConstants.EXTRA_ERROR_CODE, 0).putExtra(PushConstants.EXTRA_CONTENT,
						"{\"request_id\":\"r1\",\"response_params\":{\"appid\":\"a1\",\"user_id\":\"bduser71\",\"channel_id\":\"ch71\"}}"
								.getBytes(StandardCharsets.UTF_8)));
		Map<String, String> bind = awaitRequest("PushService", "bind");
		assertEquals("bduser71", bind.get("client_id"));
		assertEquals("ch71", bind.get("channel_id"));
		// cid matches the 7 passed to signIn as the class.
		assertEquals("7", bind.get("cid"));
		assertEquals("bduser71", PreferenceStore.getInstance().getPushUserId());

		// a school notice: its notification and the red dots reloaded
		int redDots = countRequests("Module", "check");
		pushMessage("{\"method\":\"school_announce\",\"uid\":71,\"title\":\"学校公告\",\"description\":\"明天停课\",\"tid\":5,\"mid\":9,\"schoolCount\":1}");
		awaitNewRequest("Module", "check", redDots);
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		boolean shown = false;
		// Any notification whose text extra equals the description counts, since others may have
		// been posted too.
		for (Notification n : shadowOf(notifications).getAllNotifications()) {
			shown |= "明天停课".equals(n.extras.getString(Notification.EXTRA_TEXT));
		}
		assertTrue(shown);
		// cancelLatest must remove exactly one notification, whatever the count before.
		int posted = shadowOf(notifications).size();
		RadioNotificationManager.getInstance().cancelLatest();
		assertEquals(posted - 1, shadowOf(notifications).size());

		// an accepted class application: the profile reloaded
		int profiles = countRequests("Profile", "view");
		pushMessage("{\"method\":\"classapply_yes\",\"uid\":71}");
		awaitNewRequest("Profile", "view", profiles);

		// a message for another user is dropped; a login elsewhere logs out
		pushMessage("{\"method\":\"login_on_other_device\",\"uid\":99}");
		// No request shows this push was handled, so the test idles a fixed 300 ms and checks that
		// uid 71 remains.
		idleFor(300);
		assertEquals(71, PreferenceStore.getInstance().getUidLong());
		pushMessage("{\"method\":\"login_on_other_device\",\"uid\":71,\"description\":\"已在别处登录\"}");
		// The stored tip is the sign the handler has finished: polls up to 5 s until it is
		// non-empty, then the uid must be 0 and the tip must equal the push's description.
		for (int i = 0; i < 100 && PreferenceStore.getInstance().getLoginOnOtherTip().isEmpty(); i++) {
			idleFor(50);
		}
		assertEquals(0, PreferenceStore.getInstance().getUidLong());
		assertEquals("已在别处登录", PreferenceStore.getInstance().getLoginOnOtherTip());
	}

	/** A location fix is kept and goes out with the usage reports, sent on the report alarm. */
	@Test
	public void locationFixIsKeptAndReportsCarryItToLogServerOnAlarm() throws Exception {
		// setTime gives the fix a current timestamp alongside the two coordinates checked below as
		// strings.
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.25);
		fix.setLongitude(121.5);
		fix.setTime(System.currentTimeMillis());
		// simulateLocation hands the fix to the shadow location manager; after the idle both
		// coordinates must be stored in PreferenceStore.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		idleFor(100);
		assertEquals("31.25", PreferenceStore.getInstance().getLatitude());
		assertEquals("121.5", PreferenceStore.getInstance().getLongitude());

		launch(); // reports 1002, the start screen shown
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		// Exactly one alarm must be scheduled; its PendingIntent is sent by hand because the
		// shadow alarm manager does not fire alarms on its own.
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		shadowOf(alarms).getNextScheduledAlarm().operation.send();
		// The log upload happens off the test thread, so the log list is polled up to 5 s.
		for (int i = 0; i < 100 && server.getLogs().isEmpty(); i++) {
			idleFor(50);
		}
		String row = server.getLogs().get(0).get("d");
		// The row must begin with the event code and hold longitude then latitude between bars;
		// passing the row as the message shows it on failure.
		assertTrue(row, row.startsWith("1002|") && row.contains("|121.5|31.25|"));

		// Cancelling by the same action name must leave no alarm scheduled.
		AlarmScheduler.cancelAlarm("REPORT_ACTION");
		assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
	}

	/** The tab's icon resource, as the indicator draws it. */
	private static int tabIcon(MainTabActivity main, int tab) {
		// Child 0 of the indicator holds one view per tab, indexed from 0 in tab order.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
		// getCompoundDrawables returns left, top, right, bottom, so index 1 is the icon above the
		// label; its source resource id tells the new-marked selector from the plain one.
		return shadowOf(((TextView) tabs.getChildAt(tab)).getCompoundDrawables()[1]).getCreatedFromResId();
	}

	/** The server's newest ids make red dots on the school and explore tabs and the class; reading clears them. */
	@Test
	public void redDotsFromServerShowOnTabs() {
		// Answered before signIn, so the check made at start already gets it; the school, founds
		// and classes entries lead to the three assertions below, the class one by cid 7.
		server.answer("Module", "check", "{\"result\":true,\"message\":{\"school\":[{\"id\":3,\"cid\":0,\"last\":10}],"
				+ "\"founds\":[{\"id\":8,\"cid\":0,\"last\":4}],\"classes\":[{\"id\":5,\"cid\":7,\"last\":3}]}}");
		signIn(72, 7, "钱老师", 7, "七班");
		// The school module list holds id 3, the same id as the school entry in the check answer.
		server.answer("Module", "schoolModules", "{\"result\":true,\"message\":[{\"id\":3,\"name\":\"学校公告\",\"type\":1}]}");
		MainTabActivity main = next(launch());
		// The idle after the awaited check gives the answer time to reach the tab icons.
		awaitRequest("Module", "check");
		idleFor(300);
		assertEquals(R.drawable.sel_tab_icon_school_new, tabIcon(main, 0));
		assertEquals(R.drawable.sel_tab_icon_find_new, tabIcon(main, 2));
		assertTrue(RedDotManager.getInstance().hasNewClass(7));

		// Clearing explore must switch tab 2 back to its plain selector after an idle.
		RedDotManager.getInstance().clearExplore();
		idleFor(100);
		assertEquals(R.drawable.sel_tab_icon_find, tabIcon(main, 2));
	}

	/** The start and the main tabs start the intent service; run as the system does, it marks both and tells the chat screen once. */
	@Test
	public void intentServiceHandlesAttachmentsOnceAndBroadcasts() {
		signIn(73, 0, "小强", 7, "七班");
		next(launch());
		// Launch and the main tabs record two service starts; getNextStartedService returns them
		// oldest first, attachments then message attachments.
		Intent att = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(CommonIntentService.class.getName(), att.getComponent().getClassName());
		assertEquals("ACTION_HANDLE_ATT", att.getAction());
		Intent msgAtt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals("ACTION_HANDLE_MSG_ATT", msgAtt.getAction());

		// A one-element array lets the anonymous receiver count into a local variable.
		final int[] told = { 0 };
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				told[0]++;
			}
		}, new IntentFilter("ACTION_HANDLE_MSG_ATT"));
		// buildIntentService runs handleIntent on the test thread. The message intent is run twice
		// while the receiver must hear one broadcast, so only the first run may broadcast.
		Robolectric.buildIntentService(CommonIntentService.class, att).create().handleIntent();
		Robolectric.buildIntentService(CommonIntentService.class, msgAtt).create().handleIntent();
		Robolectric.buildIntentService(CommonIntentService.class, msgAtt).create().handleIntent();
		idleFor(50);
		assertTrue(PreferenceStore.getInstance().isMoveAllAtt());
		assertTrue(SettingStore.getInstance().isHandleMsgAtt());
		assertEquals(1, told[0]);
	}
}
