/*
 * Checks a student's class timetable twice: first built from Class/classtable, whose kcbvalue
 * nests a lesson by week and then by section, and again offline, when the grid has to come from
 * what the first open kept.
 */
package com.belsatra.weixiao6351.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import org.junit.Test;

import java.util.List;

public class TimetableJobsTest extends ClassesTestCase {

	/** The timetable grid from the server, then from the cache when offline. */
	@Test
	public void studentSeesTheTimetableOnlineAndOffline() {
		// The outer key "3" and the inner key "2" match the lesson's week 3 and section 2. Week 3
		// is shown as 周三, and term 1 is shown after the class name as 上学期.
		server.answer("Class", "classtable", "{\"result\":true,\"message\":{\"term\":1,\"kcbvalue\":{\"3\":{\"2\":{\"id\":\"1\",\"classid\":\"5\","
				+ "\"classname\":\"一班\",\"location\":\"201\",\"section\":\"2\",\"subjectid\":\"9\",\"subjectname\":\"数学\",\"term\":\"1\",\"week\":\"3\",\"year\":\"2013\"}}}}}");
		Activity table = openClassModule(71, 0, "小明", 0, 7, "课程表");
		assertEquals("5", awaitRequest("Class", "classtable").get("classid"));
		List<String> texts = shownTexts(table);
		assertTrue(texts.toString(), texts.contains("一班 上学期") && texts.contains("数学") && texts.contains("周三"));

		goOffline();
		// This answer carries no lesson, so if the offline open sent a request anyway, 数学 could
		// not come from it.
		server.answer("Class", "classtable", "{\"result\":false,\"message\":\"不应请求\"}");
		openModule(modules, 7);
		Activity offline = next(page);
		idleFor(200);
		assertTrue(shownTexts(offline).contains("数学"));
	}
}
