package com.belsatra.weixiao6351.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.circle.CircleActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleSettingActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleUpdateStatusActivity;

import org.junit.Test;

import java.util.Map;

public class CirclePostJobsTest extends ModuleTestCase {

	@Test
	public void postStatusSeenOnlyByMe() {
		server.answer("CircleTeacher", "school", CircleJobsTest.circle(false, 0, CircleJobsTest.post(1, "李老师", "运动会")));
		CircleActivity circle = openModule(101, 7, "王老师", 19);
		awaitNew("CircleTeacher", "school");
		circle.findViewById(R.id.sub_title_bar_ll_right).performClick();
		clickDialogItem(0);
		CircleUpdateStatusActivity editor = next(circle);
		((EditText) editor.findViewById(R.id.et_status)).setText("今天春游");

		// who may see it
		editor.findViewById(R.id.ll_privilege).performClick();
		CircleSettingActivity setting = next(editor);
		idleFor(300);
		setting.findViewById(R.id.rb_close).performClick();
		setting.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		returnResult(setting, editor);
		assertTrue(shownTexts(editor).contains("仅自己可见"));

		// sent: the editor closes and the circle reloads with the new post
		server.answer("CircleTeacher", "post", "{\"result\":true,\"message\":\"发布成功\"}");
		server.answer("CircleTeacher", "school", CircleJobsTest.circle(false, 0, CircleJobsTest.post(2, "王老师", "今天春游")));
		mark();
		editor.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> post = awaitNew("CircleTeacher", "post");
		assertEquals("今天春游", post.get("message"));
		assertEquals("1", post.get("privilege"));
		awaitNew("CircleTeacher", "school");
		assertTrue(editor.isFinishing());
		assertTrue(shownTexts(circle).toString(), shownTexts(circle).contains("今天春游"));
	}
}
