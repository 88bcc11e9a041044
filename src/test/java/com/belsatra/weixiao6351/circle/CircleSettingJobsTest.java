/*
 * Changes who may see one's own post to chosen classes. The path runs from the detail screen's
 * more menu to the setting screen, then to the class picker. The picker's result comes back to the
 * setting screen, and saving then sends the post id, the privilege and the chosen class ids.
 */
package com.belsatra.weixiao6351.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.circle.CircleActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleDetailActivity;
import com.belsatra.weixiao6351.view.activity.circle.CirclePrivilegeClassesActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleSettingActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

public class CircleSettingJobsTest extends ModuleTestCase {

	@Test
	public void postSeenByChosenClasses() {
		server.answer("Class", "getMyClass", "{\"result\":true,\"message\":{\"list\":[{\"tagid\":5,\"tagname\":\"一班\"},{\"tagid\":6,\"tagname\":\"二班\"}]}}");
		server.answer("CircleTeacher", "school", CircleJobsTest.circle(false, 0, CircleDetailJobsTest.myPost()));
		CircleActivity circle = openModule(101, 7, "王老师", 19);
		awaitNew("CircleTeacher", "school");
		server.answer("Circle", "view", "{\"result\":true,\"message\":" + CircleDetailJobsTest.myPost() + "}");
		clickText(circle, "查看全部5条评论");
		CircleDetailActivity detail = next(circle);
		awaitNew("Circle", "view");

		// more, then who may see it
		detail.findViewById(R.id.sub_title_bar_ll_right).performClick();
		// The menu entry is clicked through the detail activity's private setLayout field.
		ReflectionHelpers.<View>getField(detail, "setLayout").performClick();
		CircleSettingActivity setting = next(detail);
		idleFor(300);
		setting.findViewById(R.id.rb_class).performClick();
		CirclePrivilegeClassesActivity classes = next(setting);
		ListView list = (ListView) classes.findViewById(R.id.lv_classes);
		// Position 2 picks the second class, tagid 6, as the cids check below confirms; the
		// confirm button is then expected to be visible.
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertEquals(View.VISIBLE, classes.findViewById(R.id.sub_title_bar_ll_right).getVisibility());
		classes.findViewById(R.id.sub_title_bar_ll_right).performClick();
		returnResult(classes, setting);
		idleFor(100);
		assertTrue(shownTexts(setting).toString(), shownTexts(setting).contains("二班"));

		server.answer("Circle", "setCirclePrivilege", "{\"result\":true,\"message\":\"设置成功\"}");
		setting.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> saved = awaitNew("Circle", "setCirclePrivilege");
		assertEquals("7", saved.get("tid"));
		assertEquals("16", saved.get("privilege"));
		// The class ids are expected with a trailing comma.
		assertEquals("6,", saved.get("cids"));
		// The saved setting is handed back to the detail screen as an activity result.
		returnResult(setting, detail);
	}
}
