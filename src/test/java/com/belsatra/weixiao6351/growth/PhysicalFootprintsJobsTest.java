/*
 * Tests two views a teacher opens for one student of the growth space: physical tests and
 * footprints. openStudent queues the students answer, opens the space list, taps its only student
 * and returns the next activity. Both tests start there, and each later request must carry that
 * student's number 9001.
 */
package com.belsatra.weixiao6351.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.circle.ModuleTestCase;
import com.belsatra.weixiao6351.view.activity.growthspace.SpaceListActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

public class PhysicalFootprintsJobsTest extends ModuleTestCase {

	/** A teacher's view of one student's space (modules 29, the student, CheckSpaceActivity). */
	Activity openStudent() {
		// One group holding a single student with number 9001, the number every request below is
		// checked for.
		server.answer("GrowingSpace", "students", "{\"result\":true,\"message\":[{\"status\":\"已开通\",\"list\":[{\"number\":9001,\"name\":\"小明\",\"flag\":1}]}]}");
		SpaceListActivity spaces = openModule(101, 7, "王老师", 29);
		awaitNew("GrowingSpace", "students");
		ListView list = (ListView) spaces.findViewById(R.id.lv_list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		return next(spaces);
	}

	@Test
	public void physicalTestsListAndDetail() {
		Activity student = openStudent();
		String test = "{\"pid\":61,\"title\":\"春季体测\",\"dateline\":1700000000,\"score\":\"86\",\"rank\":{\"grade\":12},"
				+ "\"courses\":[{\"name\":\"50米跑\",\"value\":\"8.1秒\"}],\"advice\":\"多跑步\",\"comments\":{\"list\":[]}}";
		server.answer("Physical", "scores", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[" + test + "]}}");
		clickText(student, "体质测试");
		Activity list = next(student);
		assertEquals("9001", awaitNew("Physical", "scores").get("number"));
		assertTrue(shownTexts(list).toString(), shownTexts(list).contains("春季体测"));
		server.answer("Physical", "score", "{\"result\":true,\"message\":" + test + "}");
		ListView tests = (ListView) list.findViewById(R.id.lv_list);
		// The first data row sits just after the header rows.
		int row = tests.getHeaderViewsCount();
		tests.performItemClick(tests.getChildAt(row), row, tests.getItemIdAtPosition(row));
		Activity detail = next(list);
		assertEquals("61", awaitNew("Physical", "score").get("pid"));
		// The grade rank 12 is shown as 第12名.
		assertTrue(shownTexts(detail).toString(), shownTexts(detail).containsAll(Arrays.asList("春季体测", "86", "第12名", "50米跑", "8.1秒", "多跑步")));
	}

	@Test
	public void footprintsFilteredByTag() {
		Activity student = openStudent();
		// Tag 0 is 全部 and tag 3 is 运动; the same tag list is sent with both answers.
		String tags = "\"tags\":[{\"id\":0,\"name\":\"全部\"},{\"id\":3,\"name\":\"运动\"}]";
		server.answer("GrowingPath", "teacher", "{\"result\":true,\"message\":{" + tags + ",\"data\":{\"hasNext\":false,\"list\":["
				+ "{\"id\":1,\"tid\":7,\"dateline\":1700000000,\"message\":\"春游\",\"pics\":[]},{\"id\":2,\"tid\":8,\"dateline\":1700000000,\"message\":\"跳绳比赛\",\"pics\":[]}]}}}");
		clickText(student, "成长足迹");
		Activity footprints = next(student);
		assertEquals("9001", awaitNew("GrowingPath", "teacher").get("number"));
		assertTrue(shownTexts(footprints).toString(), shownTexts(footprints).containsAll(Arrays.asList("春游", "跳绳比赛")));

		// filtered by a tag
		server.answer("GrowingPath", "teacher", "{\"result\":true,\"message\":{" + tags + ",\"data\":{\"hasNext\":false,\"list\":["
				+ "{\"id\":2,\"tid\":8,\"dateline\":1700000000,\"message\":\"跳绳比赛\",\"pics\":[]}]}}}");
		clickText(footprints, "筛选");
		// The tag list lives in a popup, so it is read from the activity's private popupListView
		// field.
		ListView tagList = ReflectionHelpers.getField(footprints, "popupListView");
		tagList.performItemClick(tagList.getChildAt(1), 1, 1);
		// Item 1 is 运动, whose id 3 is sent as tag.
		assertEquals("3", awaitNew("GrowingPath", "teacher").get("tag"));
		assertTrue(shownTexts(footprints).contains("跳绳比赛"));
		// The filtered answer holds only 跳绳比赛, so 春游 must be gone from the list.
		assertTrue(!shownTexts(footprints).contains("春游"));
	}
}
