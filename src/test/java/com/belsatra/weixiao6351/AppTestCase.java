package com.belsatra.weixiao6351;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatra.weixiao6351.stub.SchoolServerStub;
import com.belsatra.weixiao6351.view.activity.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of the job tests: the app (MainApplication, from the manifest) talks to the server
 * stand-in from stubs/ on 127.0.0.1, and each job is driven from SplashScreenActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected SchoolServerStub server;

	@Before
	public void startServer() throws Exception {
		server = new SchoolServerStub();
		AppConfig.localServer = server.getUrl();
		AppConfig.updateUrls();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Launches the app's start screen and lets its 2 s splash run out. */
	protected SplashScreenActivity launch() {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		idleFor(2100);
		return splash;
	}

	/** Builds and shows the activity that `from` started last, with the intent it was given. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
		}
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the main looper's tasks due within ms, letting the network threads answer meanwhile. */
	protected void idleFor(long ms) {
		for (long done = 0; done < ms; done += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			sleep(5);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Waits (5 s at most) until the stand-in has answered a request with this ac and op, then
	 * lets the answer reach the main thread. Returns the request's parameters.
	 */
	protected Map<String, String> awaitRequest(String ac, String op) {
		long end = System.currentTimeMillis() + 5000;
		Map<String, String> request;
		while ((request = server.lastRequest(ac, op)) == null) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no request " + ac + "/" + op + " in " + server.getRequests());
			}
			shadowOf(Looper.getMainLooper()).idle();
			sleep(20);
		}
		idleFor(300);
		return request;
	}

	/** The texts of the views that are shown on the activity's screen, in layout order. */
	protected static List<String> shownTexts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collectTexts(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collectTexts(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
