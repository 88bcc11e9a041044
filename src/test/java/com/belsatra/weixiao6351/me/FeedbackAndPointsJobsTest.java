/*
 * Covers two me-tab jobs against the stubbed server: sending feedback from the system settings,
 * and the points screen with its totals, rules and store link. Each test stubs its answers first,
 * then opens the tab and menu row through MeJobsCase, and waits for the request before checking
 * what the screen shows.
 */
package com.belsatra.weixiao6351.me;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.me.SystemSettingActivity;
import com.belsatra.weixiao6351.view.activity.other.FeedbackActivity;
import com.belsatra.weixiao6351.view.activity.points.CreditStoreActivity;
import com.belsatra.weixiao6351.view.activity.points.MyCreditActivity;

import org.junit.Test;

public class FeedbackAndPointsJobsTest extends MeJobsCase {

	@Test
	public void feedbackIsSentAndShown() {
		server.answer("Feedback", "admin", "{\"result\":true,\"message\":\"ok\"}");
		meTab();
		SystemSettingActivity settings = openMenu("系统设置");
		((ListView) settings.findViewById(R.id.lv_setting)).performItemClick(null, 2, 2);
		// Row 2 of the settings list opens the feedback screen, as this cast expects.
		FeedbackActivity feedback = next(settings);
		((EditText) feedback.findViewById(R.id.et_msg)).setText("希望增加夜间模式");
		feedback.findViewById(R.id.btn_send).performClick();
		// The typed text must arrive as the request's message parameter and then also appear on
		// the feedback screen.
		assertEquals("希望增加夜间模式", awaitRequest("Feedback", "admin").get("message"));
		assertTrue(shownTexts(feedback).contains("希望增加夜间模式"));
	}

	@Test
	public void pointsShowTodayTotalRulesAndTheStore() {
		server.answer("Reward", "rewards", "{\"result\":true,\"message\":{\"note\":\"积分说明\",\"url\":\"http://store.example/\","
				+ "\"reward\":{\"today\":{\"credit\":3},\"total\":{\"credit\":120},\"limit\":{\"credit\":20}},"
				+ "\"rules\":[{\"rulename\":\"每日登录\",\"credit\":2,\"rewardnum\":1}]}}");
		meTab();
		MyCreditActivity credit = openMenu("我的积分");
		awaitRequest("Reward", "rewards");
		assertTrue(shownTexts(credit).contains("120"));
		// This line is built from today's credit 3 and the limit 20 in the stubbed answer, while
		// the total 120 is shown alone above.
		assertTrue(shownTexts(credit).contains("今日积分：3/20"));
		assertTrue(shownTexts(credit).contains("每日登录"));
		credit.findViewById(R.id.ll_store).performClick();
		CreditStoreActivity store = next(credit);
		// The store address from the answer is passed on with a query string appended, so only the
		// part up to the question mark is checked.
		assertTrue(store.getIntent().getStringExtra("url").startsWith("http://store.example/?"));
	}
}
