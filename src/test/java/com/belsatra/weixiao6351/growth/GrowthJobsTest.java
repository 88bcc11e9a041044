/*
 * Covers the growth space home and its status and payment flow for a parent, and the circle path
 * for adding a post to a space. space and items build the mine and items answers for a given
 * status number and text. In the assertions, 0 brings the activation guide, 1 an open space, 2 a
 * notice with 取消, and 3 an expired space. The pay page is never actually paid: the tests return
 * RESULT_CANCELED every time, and the outcome follows only the next items and mine answers, so the
 * server alone decides.
 */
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
import com.belsatra.weixiao6351.view.activity.circle.CircleActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.GrowthMainActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.ScoreMainActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.SpaceStatusActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GrowthJobsTest extends ModuleTestCase {

	/**
	 * Builds a mine answer from the given status and content text, with trial fixed at 1.
	 */
	static String space(int status, String content) {
		return "{\"result\":true,\"message\":{\"profile\":{\"uid\":301},\"exam\":{},\"space\":{\"status\":" + status
				+ ",\"trial\":1,\"content\":\"" + content + "\",\"url\":{\"help\":\"http://h/\"}}}}";
	}

	@Test
	public void growthHomeGuideActivationStatusAndPlans() {
		// Status 0 with empty content brings the guide, with the trial note and its 下一步 button.
		server.answer("GrowingSpace", "mine", space(0, ""));
		server.answer("GrowingSpace", "trialNote", "{\"result\":true,\"message\":{\"note\":\"免费试用30天\"}}");
		GrowthMainActivity home = openModule(301, 6, "李家长", 26);
		awaitNew("GrowingSpace", "mine");
		awaitNew("GrowingSpace", "trialNote");
		assertTrue(shownTexts(home).toString(), shownTexts(home).containsAll(java.util.Arrays.asList("免费试用30天", "下一步")));

		// activation: the server opens the trial, the home reloads into the space
		server.answer("GrowingSpace", "trial", "{\"result\":true,\"message\":\"开通成功\"}");
		// The reload after activation returns status 3, so the home must show that content with no
		// 取消, unlike status 2.
		server.answer("GrowingSpace", "mine", space(3, "试用已到期"));
		mark();
		home.findViewById(R.id.btn_next).performClick();
		awaitNew("GrowingSpace", "trial");
		awaitNew("GrowingSpace", "mine");
		assertTrue(shownTexts(home).toString(), shownTexts(home).contains("试用已到期"));
		assertFalse(shownTexts(home).toString(), shownTexts(home).contains("取消"));

		// the status and its plans; a plan is paid in a web page once the rules are agreed to
		server.answer("GrowingSpace", "items", "{\"result\":true,\"message\":{\"status\":3,\"content\":\"已过期\",\"dateline\":{\"expired\":1700000000},"
				+ "\"space\":{\"title\":\"成长空间服务\"},\"items\":[{\"title\":\"一年\",\"month\":\"12个月\",\"amount\":\"60\",\"url\":\"http://pay/1\"}]}}");
		home.findViewById(R.id.rl_status).performClick();
		SpaceStatusActivity status = next(home);
		awaitNew("GrowingSpace", "items");
		// The amount 60 is shown with a currency sign in front.
		assertTrue(shownTexts(status).toString(), shownTexts(status).containsAll(java.util.Arrays.asList("已过期", "成长空间服务", "一年", "￥60")));
		CheckBox agree = (CheckBox) status.findViewById(R.id.cb_agree);
		// The rules box starts checked with pay enabled. Unchecking it disables pay, and checking
		// it again enables pay before the tap.
		assertTrue(agree.isChecked() && status.findViewById(R.id.btn_pay).isEnabled());
		agree.performClick();
		assertFalse(status.findViewById(R.id.btn_pay).isEnabled());
		agree.performClick();
		status.findViewById(R.id.btn_pay).performClick();
		Intent pay = shadowOf(status).getNextStartedActivity();
		// The plan's url is handed to the started page as its url extra.
		assertEquals("http://pay/1", pay.getStringExtra("url"));
	}

	/** A notice on the space (status 2) shows with its 取消, which closes it. */
	@Test
	public void spaceNoticeClosesWithCancel() {
		server.answer("GrowingSpace", "mine", space(2, "试用还剩3天"));
		server.answer("GrowingSpace", "trialNote", "{\"result\":true,\"message\":{\"note\":\"\"}}");
		GrowthMainActivity home = openModule(301, 6, "李家长", 26);
		awaitNew("GrowingSpace", "mine");
		assertTrue(shownTexts(home).toString(), shownTexts(home).containsAll(java.util.Arrays.asList("试用还剩3天", "取消")));
		home.findViewById(R.id.iv_cancel).performClick();
		// Cancel hides the notice text locally, with no further request.
		assertFalse(shownTexts(home).toString(), shownTexts(home).contains("试用还剩3天"));
	}

	/** The space did not load: 状态 in the title bar opens nothing. */
	@Test
	public void statusOpensNothingBeforeTheSpaceLoads() {
		server.answer("GrowingSpace", "trialNote", "{\"result\":true,\"message\":{\"note\":\"\"}}");
		GrowthMainActivity home = openModule(301, 6, "李家长", 26);
		awaitNew("GrowingSpace", "mine"); // not answered: the server refuses
		clickText(home, "状态");
		// No mine answer was queued, so the space is unknown and the title bar's 状态 starts
		// nothing.
		assertNull(shadowOf(home).getNextStartedActivity());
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
		// Cleared so that activities started while opening the home cannot satisfy the null check.
		shadowOf(home).clearNextStartedActivities();
		clickText(home, "考试成绩");
		// With status 3 the exam entry opens nothing.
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
		// The same cancel result as before. Only the queued status 1 answers differ, so the
		// server's answers alone open the space.
		shadowOf(status).receiveResult(pay, Activity.RESULT_CANCELED, null);
		awaitNew("GrowingSpace", "items");
		awaitNew("GrowingSpace", "mine");
		assertTrue(shownTexts(status).contains("已开通"));
		shadowOf(home).clearNextStartedActivities();
		clickText(home, "考试成绩");
		// Once mine reports status 1, the exam entry starts ScoreMainActivity.
		assertEquals(ScoreMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * A student adds a post to an expired space: the status screen opens from the circle, and only
	 * once the server says the space is paid is the post saved to it.
	 */
	@Test
	public void postGoesToTheSpaceOnlyAfterThePaymentTheServerConfirms() {
		String growthPost = "{\"id\":7,\"uid\":101,\"name\":\"李老师\",\"message\":\"运动会\",\"dateline\":1700000000,\"loves\":[],\"pics\":[],"
				+ "\"comments\":{\"list\":[]},\"growpath\":{\"type\":1,\"id\":7,\"save\":false}}";
		// With space 3 in the module answer, the post's join link leads to the status screen.
		server.answer("GrowingPath", "module", "{\"result\":true,\"message\":{\"school\":true,\"number\":9001,\"space\":3,\"trial\":0}}");
		server.answer("CircleStudent", "school", "{\"result\":true,\"message\":{\"profile\":{\"messageCount\":0},\"hasNext\":false,\"list\":[" + growthPost + "]}}");
		CircleActivity circle = openModule(401, 0, "小明", 19);
		awaitNew("CircleStudent", "school");
		server.answer("GrowingSpace", "items", items(3, "已过期"));
		clickText(circle, "加入成长空间");
		SpaceStatusActivity status = next(circle);
		awaitNew("GrowingSpace", "items");

		// unpaid: no success, the screen stays
		status.findViewById(R.id.btn_pay).performClick();
		Intent pay = shadowOf(status).getNextStartedActivityForResult().intent;
		shadowOf(status).receiveResult(pay, Activity.RESULT_CANCELED, null);
		awaitNew("GrowingSpace", "items");
		// While unpaid, the status screen stays open and no import happens.
		assertFalse(status.isFinishing());

		// paid
		server.answer("GrowingSpace", "items", items(1, "已开通"));
		server.answer("GrowingPath", "module", "{\"result\":true,\"message\":{\"school\":true,\"number\":9001,\"space\":1,\"trial\":0}}");
		server.answer("GrowingPath", "import", "{\"result\":true,\"message\":\"已加入\"}");
		status.findViewById(R.id.btn_pay).performClick();
		pay = shadowOf(status).getNextStartedActivityForResult().intent;
		shadowOf(status).receiveResult(pay, Activity.RESULT_CANCELED, null);
		awaitNew("GrowingSpace", "items");
		// With items at status 1 a success dialog appears. Confirming it and returning to the
		// circle triggers the module check and then the import.
		assertTrue(shownTexts(ShadowDialog.getLatestDialog()).contains("支付成功"));
		clickInDialog("确定");
		returnResult(status, circle);
		awaitNew("GrowingPath", "module");
		// The import sends the post id 7 as circle.
		assertEquals("7", awaitNew("GrowingPath", "import").get("circle"));
		assertTrue(shownTexts(circle).contains("已加入成长空间"));
	}
}
