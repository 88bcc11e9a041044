/*
 * Finds the package's launcher activity through the package manager and builds it through its full
 * Robolectric lifecycle with that launch intent. It then lets the main looper run 2.1 s of clock
 * time, past a 2 s splash, and prints the activity's simple name with the texts its shown views
 * hold, using AppTestCase's helpers.
 */
package com.belsatra.weixiao6351;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app in Robolectric, its host here. MainApplication is created from the
 * manifest, the manifest's launcher activity is launched against the server stand-in from stubs/,
 * and what the screen shows is printed. Run: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTestCase {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		idleFor(2100);
		System.out.println(type.getSimpleName() + " shows: " + shownTexts(activity));
	}
}
