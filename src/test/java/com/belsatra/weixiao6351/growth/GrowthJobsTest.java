package com.belsatra.weixiao6351.growth;

import android.app.Activity;

import com.belsatra.weixiao6351.circle.ModuleTestCase;

import org.junit.Test;

public class GrowthJobsTest extends ModuleTestCase {

	@Test
	public void explore() {
		try {
			Activity a = openModule(301, 6, "李家长", 26);
			idleFor(500);
			System.out.println("SCREEN " + shownTexts(a));
		} finally {
			dumpRequests();
		}
	}
}
