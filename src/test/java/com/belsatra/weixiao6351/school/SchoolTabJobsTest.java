package com.belsatra.weixiao6351.school;

import static org.junit.Assert.*;

import android.app.Activity;

import com.belsatra.weixiao6351.view.activity.MainTabActivity;

import org.junit.Test;

public class SchoolTabJobsTest extends SchoolJobsCase {

	@Test
	public void modulesShowAndOpenByType() {
		signInAs(7, "王老师");
		MainTabActivity main = schoolTab("[" + module(5, "学校新闻", 1, "") + "," + module(6, "校园论坛", 2, "") + "]");
		System.out.println("TEXTS " + shownTexts(main));
		for (java.util.Map<String, String> r : server.getRequests()) System.out.println("REQ " + r);
		Activity news = openModule(main, "校园论坛");
		idleFor(500);
		System.out.println("NEXT " + news.getClass().getSimpleName() + " " + shownTexts(news));
		for (java.util.Map<String, String> r : server.getRequests()) System.out.println("REQ " + r);
	}
}
