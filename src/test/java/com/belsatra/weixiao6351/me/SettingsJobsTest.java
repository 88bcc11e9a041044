/*
 * Covers the system settings screen reached from the me tab: clearing the cache, the About
 * screen's update check, contact us, logging out, and how a newer release published through
 * UpdateService is flagged. The first test runs its rows in order on one settings screen and logs
 * out last because that signs the user out; the second publishes the release before meTab so the
 * main tabs' check sees it.
 */
package com.belsatra.weixiao6351.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belsatra.updateservice.UpdateService;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.SplashScreenActivity;
import com.belsatra.weixiao6351.view.activity.me.AboutActivity;
import com.belsatra.weixiao6351.view.activity.me.ContactUsActivity;
import com.belsatra.weixiao6351.view.activity.me.SystemSettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsJobsTest extends MeJobsCase {

	@Test
	public void cacheAboutContactUsAndLogout() {
		meTab();
		SystemSettingActivity settings = openMenu("系统设置");
		ListView list = (ListView) settings.findViewById(R.id.lv_setting);

		// clearing the cache: the confirm button, then the row shows 0M
		list.performItemClick(null, 1, 1);
		// This confirm dialog uses its right button, while the logout dialog below confirms with
		// its left.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
		idleFor(100);
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
		assertTrue(shownTexts(settings).toString(), shownTexts(settings).contains("0M"));

		list.performItemClick(null, 3, 3);
		AboutActivity about = next(settings);
		assertTrue(shownTexts(about).contains("检查升级"));
		about.findViewById(R.id.rl_update).performClick();
		// With no newer release published, the check reports the app is up to date.
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

		list.performItemClick(null, 4, 4);
		assertTrue(next(settings) instanceof ContactUsActivity);

		settings.findViewById(R.id.btn_exit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		idleFor(100);
		// Logging out starts the start screen again and resets the stored uid to 0.
		Intent relogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SplashScreenActivity.class.getName(), relogin.getComponent().getClassName());
		assertEquals(0, PreferenceStore.getInstance().getUidLong());
	}

	@Test
	public void aNewerReleaseIsMarkedAndFound() {
		// A release one version code above the running app counts as newer.
		UpdateService.release(AppInfo.getVersionCode() + 1);
		// the main tabs' silent check marks the settings' About row and About's 检查升级
		meTab();
		SystemSettingActivity settings = openMenu("系统设置");
		ListView list = (ListView) settings.findViewById(R.id.lv_setting);
		// The About row is built straight from the adapter so its new-version badge can be checked
		// without laying out the list.
		assertEquals(View.VISIBLE, list.getAdapter().getView(3, null, list).findViewById(R.id.iv_new).getVisibility());
		list.performItemClick(null, 3, 3);
		AboutActivity about = next(settings);
		assertEquals(View.VISIBLE, about.findViewById(R.id.icon_update).getVisibility());
		about.findViewById(R.id.rl_update).performClick();
		assertEquals("发现新版本", ShadowToast.getTextOfLatestToast());
	}
}
