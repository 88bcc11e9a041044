package com.belsatra.weixiao6351.start;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.view.activity.SplashScreenActivity;
import android.app.Activity;
import org.junit.Test;

public class ExploreTmpTest extends AppTestCase {
	@Test
	public void teacher() throws Exception {
		signIn(11, 7, "王老师", 5, "一班");
		SplashScreenActivity s = launch();
		Activity main = next(s);
		idleFor(3000);
		System.out.println("SHOWS " + shownTexts(main));
		for (java.util.Map<String,String> r : server.getRequests()) System.out.println("REQ " + r);
	}
	@Test
	public void student() throws Exception {
		signIn(12, 0, "小明", 5, "一班");
		SplashScreenActivity s = launch();
		Activity main = next(s);
		idleFor(3000);
		System.out.println("SHOWS " + shownTexts(main));
		for (java.util.Map<String,String> r : server.getRequests()) System.out.println("REQ " + r);
	}
}
