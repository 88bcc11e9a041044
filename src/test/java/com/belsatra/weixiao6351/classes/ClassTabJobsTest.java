package com.belsatra.weixiao6351.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.classes.MyClassDetailActivity;

import org.junit.Test;

public class ClassTabJobsTest extends ClassesTestCase {

	@Test
	public void teacherOpensAClassFromTheList() {
		answerClassPage(1, "{\"type\":7,\"id\":71,\"name\":\"课程表\"}");
		Activity main = openClassTab(70, 7, "王老师", ONE_CLASS);
		assertTrue(shownTexts(main).contains("我的班级"));
		ListView list = (ListView) main.findViewById(R.id.lv_classes);
		clickRow(list, 2);
		MyClassDetailActivity page = next(main);
		assertEquals("5", awaitRequest("Class", "profile").get("cid"));
		System.out.println("DBG " + shownTexts(page));
		assertTrue(shownTexts(page).contains("课程表"));
	}

	@Test
	public void studentSeesTheClassPage() {
		answerClassPage(0, "{\"type\":7,\"id\":71,\"name\":\"课程表\"}");
		Activity main = openClassTab(71, 0, "小明", ONE_CLASS);
		awaitRequest("Class", "profile");
		System.out.println("DBG " + shownTexts(main));
		assertTrue(shownTexts(main).contains("好好学习"));
	}
}
