package com.belsatra.weixiao6351.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.circle.ModuleTestCase;
import com.belsatra.weixiao6351.view.activity.growthspace.GrowthMainActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.ScoreMainActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.SpaceStatusActivity;

import org.junit.Test;

public class GrowthJobsTest extends ModuleTestCase {

	static String space(int status, String content) {
		return "{\"result\":true,\"message\":{\"profile\":{\"uid\":301},\"exam\":{},\"space\":{\"status\":" + status
				+ ",\"trial\":1,\"content\":\"" + content + "\",\"url\":{\"help\":\"http://h/\"}}}}";
	}

	@Test
	public void growthHomeGuideActivationStatusAndPlans() {
		server.answer("GrowingSpace", "mine", space(0, ""));
		server.answer("GrowingSpace", "trialNote", "{\"result\":true,\"message\":{\"note\":\"免费试用30天\"}}");
		GrowthMainActivity home = openModule(301, 6, "李家长", 26);
		assertTrue(shownTexts(home).toString(), shownTexts(home).contains("免费试用30天"));

		// activation: the server opens the trial, the home reloads into the space
		server.answer("GrowingSpace", "trial", "{\"result\":true,\"message\":\"开通成功\"}");
		server.answer("GrowingSpace", "mine", space(3, "试用已到期"));
		mark();
		home.findViewById(R.id.btn_next).performClick();
		awaitNew("GrowingSpace", "trial");
		awaitNew("GrowingSpace", "mine");
		assertTrue(shownTexts(home).toString(), shownTexts(home).contains("试用已到期"));

		// the status and its plans; a plan is paid in a web page once the rules are agreed to
		server.answer("GrowingSpace", "items", "{\"result\":true,\"message\":{\"status\":3,\"content\":\"已过期\",\"dateline\":{\"expired\":1700000000},"
				+ "\"space\":{\"title\":\"成长空间服务\"},\"items\":[{\"title\":\"一年\",\"month\":\"12个月\",\"amount\":\"60\",\"url\":\"http://pay/1\"}]}}");
		home.findViewById(R.id.rl_status).performClick();
		SpaceStatusActivity status = next(home);
		awaitNew("GrowingSpace", "items");
		assertTrue(shownTexts(status).toString(), shownTexts(status).containsAll(java.util.Arrays.asList("已过期", "成长空间服务", "一年", "￥60")));
		CheckBox agree = (CheckBox) status.findViewById(R.id.cb_agree);
		assertTrue(agree.isChecked() && status.findViewById(R.id.btn_pay).isEnabled());
		agree.performClick();
		assertFalse(status.findViewById(R.id.btn_pay).isEnabled());
		agree.performClick();
		status.findViewById(R.id.btn_pay).performClick();
		Intent pay = shadowOf(status).getNextStartedActivity();
		assertEquals("http://pay/1", pay.getStringExtra("url"));
	}

	static String items(int status, String content) {
		return "{\"result\":true,\"message\":{\"status\":" + status + ",\"content\":\"" + content + "\",\"dateline\":{\"expired\":1700000000},"
				+ "\"space\":{\"title\":\"成长空间服务\"},\"items\":[{\"title\":\"一年\",\"month\":\"12个月\",\"amount\":\"60\",\"url\":\"http://pay/1\"}]}}";
	}

	/** The space stays closed until the server says it is paid: back from the pay page, the status is asked again. */
	@Test
	public void expiredSpaceOpensOnlyWhenTheServerSaysPaid() {
		server.answer("GrowingSpace", "mine", space(3, "已过期"));
		server.answer("GrowingSpace", "trialNote", "{\"result\":true,\"message\":{\"note\":\"\"}}");
		GrowthMainActivity home = openModule(301, 6, "李家长", 26);
		awaitNew("GrowingSpace", "mine");
		shadowOf(home).clearNextStartedActivities();
		clickText(home, "考试成绩");
		assertNull(shadowOf(home).getNextStartedActivity());

		server.answer("GrowingSpace", "items", items(3, "已过期"));
		home.findViewById(R.id.rl_status).performClick();
		SpaceStatusActivity status = next(home);
		awaitNew("GrowingSpace", "items");
		status.findViewById(R.id.btn_pay).performClick();
		Intent pay = shadowOf(status).getNextStartedActivityForResult().intent;

		// left the pay page unpaid
		shadowOf(status).receiveResult(pay, Activity.RESULT_CANCELED, null);
		awaitNew("GrowingSpace", "items");
		awaitNew("GrowingSpace", "mine");
		assertTrue(shownTexts(status).contains("已过期"));
		shadowOf(home).clearNextStartedActivities();
		clickText(home, "考试成绩");
		assertNull(shadowOf(home).getNextStartedActivity());

		// paid
		server.answer("GrowingSpace", "items", items(1, "已开通"));
		server.answer("GrowingSpace", "mine", space(1, "已开通"));
		status.findViewById(R.id.btn_pay).performClick();
		pay = shadowOf(status).getNextStartedActivityForResult().intent;
		shadowOf(status).receiveResult(pay, Activity.RESULT_CANCELED, null);
		awaitNew("GrowingSpace", "items");
		awaitNew("GrowingSpace", "mine");
		assertTrue(shownTexts(status).contains("已开通"));
		shadowOf(home).clearNextStartedActivities();
		clickText(home, "考试成绩");
		assertEquals(ScoreMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
