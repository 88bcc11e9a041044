/*
 * Drives the growth-space student list against the stubbed server: the students answer fills the
 * list grouped by status, a tap on a row opens that student's space, and one of its sections
 * passes the student's number on to the next screen. Each step waits for the request or the new
 * activity before asserting on what is shown.
 */
package com.belsatra.weixiao6351.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.circle.ModuleTestCase;
import com.belsatra.weixiao6351.view.activity.growthspace.CheckSpaceActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.SpaceListActivity;

import org.junit.Test;

import java.util.Arrays;

public class SpaceListJobsTest extends ModuleTestCase {

	@Test
	public void teacherOpensAStudentsSpace() {
		// Two status groups with one student each; the student in the second group has number
		// 9002, which the last assertion expects to be passed on.
		server.answer("GrowingSpace", "students", "{\"result\":true,\"message\":[{\"status\":\"已开通\",\"list\":[{\"number\":9001,\"name\":\"小明\",\"flag\":1}]},"
				+ "{\"status\":\"欠费\",\"list\":[{\"number\":9002,\"name\":\"小红\",\"flag\":3}]}]}");
		SpaceListActivity spaces = openModule(101, 7, "王老师", 29);
		awaitNew("GrowingSpace", "students");
		assertTrue(shownTexts(spaces).toString(), shownTexts(spaces).containsAll(Arrays.asList("小明", "已开通", "小红", "欠费")));

		ListView list = (ListView) spaces.findViewById(R.id.lv_list);
		// Position 1 lands on the student of the second group, as the next assertion checks by
		// that student's name.
		list.performItemClick(list.getChildAt(1), 1, 1);
		CheckSpaceActivity student = next(spaces);
		assertTrue(shownTexts(student).toString(), shownTexts(student).containsAll(Arrays.asList("小红", "考试成绩", "体质测试", "身体档案", "成长足迹")));
		clickText(student, "身体档案");
		Activity body = next(student);
		// The default 0 is returned only if no number extra was passed.
		assertEquals(9002, body.getIntent().getLongExtra("number", 0));
	}
}
