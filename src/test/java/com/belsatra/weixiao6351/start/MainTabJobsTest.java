/*
 * Covers the signed-in main tabs and the two ways a session ends here: the user's own logout from
 * system settings, and a server push check reporting the account in use elsewhere. Both end with
 * the uid cleared, the open screens finishing, and a splash started from the application with the
 * re-login action. Because Robolectric only records that start, relaunched builds that splash by
 * hand. The second test sets the running task list, with MainTabActivity as top and base activity,
 * before launch.
 */
package com.belsatra.weixiao6351.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.SplashScreenActivity;
import com.belsatra.weixiao6351.view.activity.me.SystemSettingActivity;
import com.belsatra.weixiao6351.view.fragment.explore.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The main tabs, the one-device check, logout and relogin. */
public class MainTabJobsTest extends AppTestCase {

	/** The splash screen that logout or relogin started from the application, built as the system does. */
	private SplashScreenActivity relaunched() {
		// The next recorded start must be the re-login one; it is then built with setup as the
		// system would build it.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("ACTION_RE_LOGIN", intent.getAction());
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
		// The idle lets the splash's posted work run before the caller inspects its views.
		idleFor(100);
		return splash;
	}

	@Test
	public void mainTabsThenLogoutAndRelogin() {
		signIn(61, 7, "孙老师", 6, "六班");
		// The four tab names answered here are the texts checked on the main screen below.
		server.answer("Configuration", "tabs", "{\"result\":true,\"message\":[{\"name\":\"校园\"},{\"name\":\"班级圈\"},{\"name\":\"发现\"},{\"name\":\"我的\"}]}");
		MainTabActivity main = next(launch());
		// 500 ms of idle lets the tabs request be answered and its names drawn.
		idleFor(500);
		assertTrue(shownTexts(main).containsAll(java.util.Arrays.asList("校园", "班级圈", "发现", "我的")));
		// the first-run overlay goes at a touch, for good
		assertTrue(main.findViewById(R.id.ll_masking).isShown());
		// A single ACTION_DOWN at (5, 5) is sent and no ACTION_UP; the stored flag checked after
		// is what keeps the overlay from coming back.
		main.findViewById(R.id.ll_masking).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertFalse(main.findViewById(R.id.ll_masking).isShown());
		assertTrue(PreferenceStore.getInstance().isMaskingMain());

		ListView me = (ListView) MeFragment.getInstance().getView().findViewById(R.id.list_view);
		// Position 7 of the Me list is the system settings row; a change in that list's row order
		// breaks this index.
		me.performItemClick(null, 7, me.getAdapter().getItemId(7)); // 系统设置
		SystemSettingActivity settings = next(main);
		settings.findViewById(R.id.btn_exit).performClick();
		// btn_left of the confirmation dialog is the button that confirms the logout.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		idleFor(100);
		assertEquals(0, PreferenceStore.getInstance().getUidLong());
		assertTrue(main.isFinishing());
		assertTrue(settings.isFinishing());
		// relogin: the start screen again, straight to Login and Register
		SplashScreenActivity splash = relaunched();
		assertTrue(splash.findViewById(R.id.rl_btn).isShown());
	}

	@Test
	public void loginOnAnotherDeviceLogsOut() {
		signIn(62, 0, "小红", 6, "六班");
		// The saved push info gives the check request its client_id, pushuser62, asserted below.
		PreferenceStore.getInstance().savePushInfo("app1", "pushuser62", "channel62", "req1");
		server.answer("PushService", "check", "{\"result\":false,\"message\":\"您的账号已在另一台设备登录\"}");
		// This single task is set as the only running task before launch.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainTabActivity.class);
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

		// The check answer's false result clears the uid and finishes the main tabs, all before
		// relaunched is called.
		MainTabActivity main = next(launch());
		assertEquals("pushuser62", awaitRequest("PushService", "check").get("client_id"));
		assertEquals(0, PreferenceStore.getInstance().getUidLong());
		assertTrue(main.isFinishing());
		SplashScreenActivity splash = relaunched();
		// The relaunched splash moves on to its next screen, and the server's message must be in
		// the dialog shown there.
		next(splash);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(shownTexts(dialog).contains("您的账号已在另一台设备登录"));
	}
}
