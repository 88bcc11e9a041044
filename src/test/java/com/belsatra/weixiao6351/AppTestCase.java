/*
 * Base class for the Robolectric job tests, which run the real app against a local
 * SchoolServerStub. Before each test it clears cached singletons, starts a new stub, points
 * AppConfig at it and registers empty answers for the background polls. Tests then register their
 * own answers, call signIn or answerProfile, call launch, and step from screen to screen with
 * next(). The activities built along the way are kept in built and torn down newest first after
 * the test. Then the stub stops and static state is reset so the next test's application starts
 * without the last one's objects: singletons, the broadcast manager, album picks and the release.
 */
package com.belsatra.weixiao6351;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.belsatra.updateservice.UpdateService;
import com.belsatra.weixiao6351.analytics.ReportDatabase;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.LocationHelper;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.FullProfileEntity;
import com.belsatra.weixiao6351.stub.SchoolServerStub;
import com.belsatra.weixiao6351.view.activity.SplashScreenActivity;
import com.belsatra.weixiao6351.view.adapter.WikiClassAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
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

	/**
	 * A new stub is made for each test in startServer; tests register answers on it and read the
	 * requests it logged.
	 */
	protected SchoolServerStub server;

	@Before
	public void startServer() throws Exception {
		// again here: a thread of the last test may have made one over that test's application
		forget(STORES);
		// updateUrls runs after localServer is set, so whatever it derives uses this test's stub;
		// this has to happen every test because a new stub is made each time.
		server = new SchoolServerStub();
		AppConfig.localServer = server.getUrl();
		AppConfig.updateUrls();
		// The polls and checks that the start and the main tabs make: empty, valid answers.
		server.answer("Message", "receive", "{\"result\":true,\"message\":[]}");
		server.answer("GroupChat", "receive", "{\"result\":true,\"message\":[]}");
		server.answer("MessageCenter", "checkNewMessage", "{\"result\":true,\"message\":{\"count\":0,\"last\":0}}");
		server.answer("PushService", "getKey", "{\"result\":true,\"message\":{\"api_key\":\"pushkey\"}}");
		server.answer("School", "check", "{\"result\":true,\"message\":{\"type\":\"primary\",\"special\":false}}");
		server.answer("Module", "check", "{\"result\":true,\"message\":{}}");
	}

	/** The activities that launch() and next() built; destroyed after each test (see stopServer). */
	private final List<ActivityController<? extends Activity>> built = new ArrayList<ActivityController<? extends Activity>>();

	/**
	 * Destroys the activities the test built, newest first, as leaving the app does: the tab
	 * fragments are app-wide single instances and can be shown again only once their activity is
	 * gone.
	 */
	@After
	public void stopServer() {
		// the work the test left running (loaders, answers) lands while its screens still live
		idleFor(200);
		// Newest first, so a screen is destroyed before the screen that started it, as a back
		// stack would unwind.
		for (int i = built.size() - 1; i >= 0; i--) {
			try {
				built.get(i).pause().stop().destroy();
			} catch (RuntimeException e) {
				// already finished or destroyed by the app
			}
		}
		// What the destroying set going on other threads (e.g. a tab reloading its group chats
		// on a leaving chat's broadcast) lands now, not in the next test, which cannot show it.
		try {
			// The 50 ms of real time gives other threads a chance to post their work before the
			// looper is drained once more.
			sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		} catch (RuntimeException e) {
			// reached a screen already gone
		}
		// Stopped only after the last drain, so requests sent during teardown could still be
		// answered.
		server.stop();
		// The next test has a new application: the app-wide single instances made over this
		// one's are made again then, over that one's.
		forget(LocationHelper.class, LocationManagerProxy.class);
		forget(STORES);
		// and the local broadcasts, where the screens a test built by itself stay registered
		// (with the one receiver that the wiki's class lists register once for the process)
		forget(LocalBroadcastManager.class, "mInstance");
		forget(WikiClassAdapter.class, "receiver");
		// and the photos this test picked (the album pick is app-wide)
		AlbumManager2.clear();
		AlbumManager2.setSingleChoice(false);
		AlbumManager2.isAnswerMode = false;
		// and the release the test told the release-server stand-in of
		UpdateService.release(-1);
	}

	/**
	 * Single instances made over the application's preferences, usage-report database and
	 * notifications. (The app's DatabaseManager stays: the controllers keep its DAOs.)
	 */
	private static final Class<?>[] STORES = { PreferenceStore.class, SettingStore.class, ReportDatabase.class,
			RadioNotificationManager.class };

	/**
	 * Nulls the static field named instance in each class, so the next access makes a new one over
	 * the current application.
	 */
	private static void forget(Class<?>... singles) {
		for (Class<?> single : singles) {
			forget(single, "instance");
		}
	}

	/**
	 * Sets a static field to null by reflection, private ones included. A field that does not
	 * exist under this name fails the test with an AssertionError instead of being skipped.
	 */
	private static void forget(Class<?> owner, String staticField) {
		try {
			Field field = owner.getDeclaredField(staticField);
			field.setAccessible(true);
			// The receiver is null because the field must be static; for an instance field
			// Field.set would throw NullPointerException, which is not caught here.
			field.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Signs in as the user a job is for, the way login does: the uid and the session key are
	 * stored and the profile (the "message" of the Profile/view answer, which the stand-in also
	 * gives on later loads) is saved through AppNavigator.saveProfile, and the answers that the
	 * start of a signed-in session needs are registered. Types: 7 teacher, 0
	 * student, 6 parent, 9 admin, 2 school.
	 */
	protected void signIn(long uid, int userType, String realName, long classId, String className) {
		// answerProfile runs first, so the stub's Profile/view answer and the profile saved below
		// are the same JSON.
		String profile = answerProfile(uid, userType, realName, classId, className);
		// A returning user: the first-run guide was seen (btn_start's two calls).
		PreferenceStore.getInstance().markFirstStartGuideDone();
		PreferenceStore.getInstance().dismissVersionFlag();
		PreferenceStore.getInstance().setUidLong(uid);
		// The session key is "key" plus the uid, e.g. uid 101 stores key101.
		SettingStore.getInstance().setUserKey("key" + uid);
		// The JSON string is parsed into a FullProfileEntity before it is saved, so it must be
		// valid JSON for that type.
		AppNavigator.saveProfile(JsonUtils.fromJson(profile, FullProfileEntity.class), true);
	}

	/**
	 * Registers the answers a session needs (Profile/view with this profile, the tab names and
	 * the module lists) without signing in, e.g. for a login or register job; returns the
	 * profile JSON.
	 */
	protected String answerProfile(long uid, int userType, String realName, long classId, String className) {
		// Built by string concatenation, so realName and className must hold no quotes or
		// backslashes. classes is 1 when classId is positive and 0 otherwise; e.g. (101, 7, ...,
		// 5, ...) gives role id 7, cid 5 and classes 1.
		String profile = "{\"profile\":{\"uid\":" + uid + ",\"username\":\"u" + uid + "\",\"name\":\"" + realName
				+ "\"},\"role\":{\"id\":" + userType + ",\"cid\":" + classId + ",\"checked\":1,\"classes\":"
				+ (classId > 0 ? 1 : 0) + ",\"classname\":\"" + className + "\"}}";
		server.answer("Profile", "view", "{\"result\":true,\"message\":" + profile + "}");
		// Four tab names for the main screen.
		server.answer("Configuration", "tabs", "{\"result\":true,\"message\":[{\"name\":\"学校\"},{\"name\":\"班级\"},{\"name\":\"发现\"},{\"name\":\"我\"}]}");
		// Both module lists are empty until a test registers its own, as ChatJobsCase.openModule
		// does.
		server.answer("Module", "schoolModules", "{\"result\":true,\"message\":[]}");
		server.answer("Module", "foundModules", "{\"result\":true,\"message\":[]}");
		return profile;
	}

	/** Launches the app's start screen and lets its 2 s splash run out. */
	protected SplashScreenActivity launch() {
		// setup() runs create, start, resume and makes the activity visible; the controller is
		// recorded so stopServer can destroy it.
		ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		built.add(controller);
		SplashScreenActivity splash = controller.get();
		// 2100 ms covers the 2 s splash, so the screen it starts has been requested by the time
		// launch returns and next(splash) can find it.
		idleFor(2100);
		return splash;
	}

	/** Builds and shows the activity that `from` started last, with the intent it was given. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T next(Activity from) {
		// getNextStartedActivity removes the intent it returns, so each start can be followed
		// once; a second next() on the same activity follows its following start, or fails if
		// there is none.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
		}
		try {
			// The intent must name its component: the screen's class is loaded by that name, and a
			// class not found fails the test.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
			built.add(controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the main looper's tasks due within ms, letting the network threads answer meanwhile. */
	protected void idleFor(long ms) {
		// Advances the main looper's clock in 50 ms steps, with 5 ms of real sleep between them so
		// answers posted by network threads can arrive. For example, ms = 2100 makes 42 steps, and
		// ms of 0 or less skips the loop.
		for (long done = 0; done < ms; done += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			sleep(5);
		}
		// A last idle runs whatever became due during the final sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Waits (5 s at most) until the stand-in has answered a request with this ac and op, then
	 * lets the answer reach the main thread. Returns the request's parameters.
	 */
	protected Map<String, String> awaitRequest(String ac, String op) {
		// The deadline is in real time, not looper time, because the stub answers on its own
		// threads.
		long end = System.currentTimeMillis() + 5000;
		Map<String, String> request;
		// lastRequest is null until the stub has logged a matching request; the looper is idled
		// each round so the main-thread code that sends it can run.
		while ((request = server.lastRequest(ac, op)) == null) {
			if (System.currentTimeMillis() > end) {
				// The failure message lists every request the stub did get, to show what was sent
				// instead.
				throw new AssertionError("no request " + ac + "/" + op + " in " + server.getRequests());
			}
			shadowOf(Looper.getMainLooper()).idle();
			sleep(20);
		}
		// A logged request does not mean the app has handled its answer, so the answer is given
		// time to land.
		awaitAnswer();
		return request;
	}

	/** Lets the answer to a request the stand-in has just seen reach the main thread (a little later). */
	protected void awaitAnswer() {
		// About 300 ms of real time, idling every 10 ms; the idleFor(300) after it adds six 50 ms
		// looper steps and about 30 ms more real time.
		for (long until = System.currentTimeMillis() + 300; System.currentTimeMillis() < until; sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		idleFor(300);
	}

	/** The texts of the views that are shown on the activity's screen, in layout order. */
	protected static List<String> shownTexts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collectTexts(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	/** The texts of the views that the dialog shows, in layout order. */
	protected static List<String> shownTexts(Dialog dialog) {
		List<String> texts = new ArrayList<String>();
		collectTexts(dialog.getWindow().getDecorView(), texts);
		return texts;
	}

	/**
	 * Depth-first, so texts come in view-tree order. A hidden view ends the walk for its whole
	 * subtree, because none of its children can be shown either.
	 */
	private static void collectTexts(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		// Empty texts are dropped; buttons and edit boxes count too, since they are TextViews.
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

	/**
	 * An interrupt ends the wait early, and the flag is set again so callers can still see it.
	 */
	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
