/*
 * Drives the login screen end to end under Robolectric. Each test primes the fake server's
 * answers, then opens the splash screen with its guide and version flag already dismissed. It
 * reaches LoginActivity through the splash's login button and types into the two fields.
 * PreferenceStore and SettingStore are the shared state checked afterwards, so answers must be
 * registered before the click that sends the request. The tests cover a good login with its
 * follow-up requests, a rejected password, and users whose profile has no name.
 */
package com.belsatra.weixiao6351.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.SplashScreenActivity;
import com.belsatra.weixiao6351.view.activity.classes.StudentJoinClassActivity;
import com.belsatra.weixiao6351.view.activity.login.LoginActivity;
import com.belsatra.weixiao6351.view.activity.login.TeacherJoinActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Logging in with phone and password. */
public class LoginJobsTest extends AppTestCase {

	/**
	 * As StartJobsTest's second test shows, these two marks make the start screen show its Login
	 * and Register buttons at once, so btn_login can be clicked right after launch; the activity
	 * it starts is returned.
	 */
	private LoginActivity openLogin() {
		PreferenceStore.getInstance().markFirstStartGuideDone();
		PreferenceStore.getInstance().dismissVersionFlag();
		SplashScreenActivity splash = launch();
		splash.findViewById(R.id.btn_login).performClick();
		return next(splash);
	}

	/**
	 * Each call replaces both fields' text rather than appending, so a second call fully
	 * overwrites the first.
	 */
	private void enter(LoginActivity login, String phone, String password) {
		((EditText) login.findViewById(R.id.et_user_name)).setText(phone);
		((EditText) login.findViewById(R.id.et_password)).setText(password);
	}

	@Test
	public void teacherLogsInAndLandsOnMainTabs() {
		// Registered before the click, since the login request goes out when the button is
		// pressed; uid 21, type primary and token tok21 are the values checked in the stores
		// below.
		server.answer("Login", "unique", "{\"result\":true,\"message\":{\"uid\":21,\"type\":\"primary\",\"token\":\"tok21\"}}");
		answerProfile(21, 7, "李老师", 3, "三班");
		LoginActivity login = openLogin();

		enter(login, "13800000021", "12345");
		// A five-character password keeps the button disabled and six enable it, so the length
		// threshold lies between the two.
		assertFalse(login.findViewById(R.id.btn_login).isEnabled());
		enter(login, "13800000021", "123456");
		assertTrue(login.findViewById(R.id.btn_login).isEnabled());
		EditText password = (EditText) login.findViewById(R.id.et_password);
		// The password starts masked; clicking the show-password box swaps the transformation away
		// from PasswordTransformationMethod.
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		login.findViewById(R.id.cb_show_password).performClick();
		assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);

		login.findViewById(R.id.btn_login).performClick();
		// The request map holds the form fields as sent; both must match the second enter call,
		// not the first.
		Map<String, String> request = awaitRequest("Login", "unique");
		assertEquals("13800000021", request.get("username"));
		assertEquals("123456", request.get("password"));
		awaitRequest("Profile", "view");
		// Uid, token and school type come from the Login answer's message object and are stored
		// before the main tabs open.
		assertEquals(21, PreferenceStore.getInstance().getUidLong());
		assertEquals("tok21", SettingStore.getInstance().getUserKey());
		assertEquals("primary", PreferenceStore.getInstance().getSchoolType());
		// push starts: the key is fetched and kept, and the login is reported
		awaitRequest("PushService", "getKey");
		assertEquals("pushkey", PreferenceStore.getInstance().getBaiduApiKey());
		assertTrue(awaitRequest("AppReport", "log").get("data").startsWith("10|login|"));

		// Main tabs are the next activity started from login, and the profile name is shown with
		// the role suffix.
		MainTabActivity main = next(login);
		assertTrue(shownTexts(main).contains("李老师|（老师）"));
	}

	@Test
	public void wrongPasswordShowsServersMessage() {
		// A false result carries the error text in message, and that text must appear verbatim as
		// the latest toast.
		server.answer("Login", "unique", "{\"result\":false,\"message\":\"密码错误\"}");
		LoginActivity login = openLogin();
		enter(login, "13800000021", "wrong-pw");
		login.findViewById(R.id.btn_login).performClick();
		awaitRequest("Login", "unique");
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		// Uid stays 0, the signed-out value the other tests also use.
		assertEquals(0, PreferenceStore.getInstance().getUidLong());
	}

	/** Users without a real name are sent to finish their profile, by type. */
	@Test
	public void unnamedUsersAreSentToTheirProfileForm() {
		// An empty name with second argument 7 makes the start open TeacherJoinActivity with check
		// set to true.
		signIn(22, 7, "", 0, "");
		TeacherJoinActivity teacher = next(launch());
		assertTrue(teacher.getIntent().getBooleanExtra("check", false));

		// Signing in again replaces the first user before the second launch; the -1 default in
		// getIntExtra makes a missing extra fail the check instead of passing as 0.
		signIn(23, 0, "", 0, "");
		StudentJoinClassActivity student = next(launch());
		assertEquals(0, student.getIntent().getIntExtra("userType", -1));
	}
}
