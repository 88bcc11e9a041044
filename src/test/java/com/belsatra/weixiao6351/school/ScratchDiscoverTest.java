package com.belsatra.weixiao6351.school;

import android.app.Activity;

import com.belsatra.weixiao6351.view.activity.MainTabActivity;

import org.junit.Test;

public class ScratchDiscoverTest extends SchoolJobsCase {

	void open(int type, String extra) {
		signInAs(7, "王老师");
		MainTabActivity main = schoolTab("[" + module(5, "模块" + type, type, extra) + "]");
		int before = server.getRequests().size();
		try {
			Activity a = openModule(main, "模块" + type);
			idleFor(1500);
			System.out.println("SCREEN " + type + " " + a.getClass().getSimpleName() + " " + shownTexts(a));
		} catch (Throwable t) {
			System.out.println("SCREEN " + type + " FAIL " + t);
			t.printStackTrace(System.out);
		}
		java.util.List<java.util.Map<String, String>> all = server.getRequests();
		for (int i = before; i < all.size(); i++) System.out.println("SREQ " + type + " " + all.get(i));
	}

	@Test public void t2() { open(2, ""); }
	@Test public void t3() { open(3, ""); }
	@Test public void t20() { open(20, ""); }
	@Test public void t21() { open(21, ""); }
	@Test public void t25() { open(25, ""); }
	@Test public void t31() { open(31, ""); }
	@Test public void t24() { open(24, ",\"html\":\"key1\""); }
	@Test public void t27() { open(27, ""); }
	@Test public void t10002() { open(10002, ""); }
	@Test public void t23() { open(23, ",\"url\":\"http://example.org/a.html\""); }
	@Test public void t10004() { open(10004, ""); }
	@Test public void t28() { open(28, ""); }
}
