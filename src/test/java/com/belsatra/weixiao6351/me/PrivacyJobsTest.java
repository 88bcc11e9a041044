package com.belsatra.weixiao6351.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.SplashScreenActivity;
import com.belsatra.weixiao6351.view.activity.me.PrivacySettingActivity;
import com.belsatra.weixiao6351.view.activity.me.SetAddFriendActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PrivacyJobsTest extends MeJobsCase {

	/** Account and privacy: nobody may add me any more; then quitting the school signs me out. */
	@Test
	public void whoMayAddMeAndQuittingTheSchool() {
		server.answer("Profile", "setFriendAuthority", "{\"result\":true,\"message\":\"设置成功\"}");
		server.answer("Profile", "quit", "{\"result\":true,\"message\":\"已退出\"}");
		meTab();
		PrivacySettingActivity privacy = openMenu("账号及隐私");
		ListView list = (ListView) privacy.findViewById(R.id.lv_setting);
		list.performItemClick(null, 2, 2);
		SetAddFriendActivity addFriend = next(privacy);
		addFriend.findViewById(R.id.rb_never).performClick();
		addFriend.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		assertEquals("3", awaitRequest("Profile", "setFriendAuthority").get("authority"));

		list.performItemClick(null, 5, 5);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		awaitRequest("Profile", "quit");
		Intent relogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SplashScreenActivity.class.getName(), relogin.getComponent().getClassName());
		assertEquals(0, PreferenceStore.getInstance().getUidLong());
	}
}
