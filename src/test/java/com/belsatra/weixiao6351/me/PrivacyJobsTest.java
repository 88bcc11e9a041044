/*
 * Walks the account and privacy screen: who may add me, which fields others see, and quitting the
 * school. The settings list stays open throughout, each row opening its own screen or dialog, and
 * every choice is checked by the request it sends. The field answers are stubbed just before their
 * row is opened, and quitting comes last because it signs the user out.
 */
package com.belsatra.weixiao6351.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.SplashScreenActivity;
import com.belsatra.weixiao6351.view.activity.me.MyPrivacySettingActivity;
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
		// Row 2 of the list opens the add-friend setting.
		list.performItemClick(null, 2, 2);
		SetAddFriendActivity addFriend = next(privacy);
		addFriend.findViewById(R.id.rb_never).performClick();
		addFriend.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		// Choosing never is sent as authority 3.
		assertEquals("3", awaitRequest("Profile", "setFriendAuthority").get("authority"));

		// which fields others see: my mobile, from friends only to only me
		server.answer("Profile", "viewPrivacy", "{\"result\":true,\"message\":[{\"type\":\"contact\",\"title\":\"联系方式\",\"fields\":"
				+ "[{\"id\":1,\"type\":\"mobile\",\"field\":\"mobile\",\"title\":\"手机\",\"friend\":1}]}]}");
		server.answer("Profile", "setPrivacy", "{\"result\":true,\"message\":\"设置成功\"}");
		list.performItemClick(null, 3, 3);
		MyPrivacySettingActivity fields = next(privacy);
		awaitRequest("Profile", "viewPrivacy");
		ListView fieldList = (ListView) fields.findViewById(R.id.lv_setting);
		// A field with friend 1 in the answer is shown as visible to friends only.
		assertTrue(rowTexts(fieldList, 0).containsAll(java.util.Arrays.asList("手机", "仅好友可见")));
		fieldList.performItemClick(null, 0, 0);
		// The third option is sent with the group type as type, the field as subtype and friend 3,
		// and the row is redrawn with the new label.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_3).performClick();
		java.util.Map<String, String> sent = awaitRequest("Profile", "setPrivacy");
		assertEquals("contact", sent.get("type"));
		assertEquals("mobile", sent.get("subtype"));
		assertEquals("3", sent.get("friend"));
		assertTrue(rowTexts(fieldList, 0).contains("仅自己可见"));

		list.performItemClick(null, 5, 5);
		// The quit dialog confirms with its left button, which sends the quit request.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		awaitRequest("Profile", "quit");
		Intent relogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SplashScreenActivity.class.getName(), relogin.getComponent().getClassName());
		// After quitting, the start screen is launched again and the stored uid is back to 0.
		assertEquals(0, PreferenceStore.getInstance().getUidLong());
	}
}
