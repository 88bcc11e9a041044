/*
 * Runs the account jobs from end to end against canned server answers. They cover signing up with
 * a text-message code, resetting a forgotten password, and changing the password and binding a
 * phone from the Me tab. They also cover choosing the teacher or parent type and filling in the
 * profile, resending a rejected teacher profile, and a student bind that the server refuses. Each
 * test registers its answers first, drives the screens by clicks and typed text, then checks the
 * request's parameters, the stored preferences and the screen that comes next. receiveSms delivers
 * codes as the phone does, so the screens' own code reading is exercised.
 */
package com.belsatra.weixiao6351.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.FullProfileEntity;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.SplashScreenActivity;
import com.belsatra.weixiao6351.view.activity.classes.ChooseParenthoodActivity;
import com.belsatra.weixiao6351.view.activity.classes.JoinClassListActivity;
import com.belsatra.weixiao6351.view.activity.classes.StudentJoinClassActivity;
import com.belsatra.weixiao6351.view.activity.login.ChooseUserTypeActivity;
import com.belsatra.weixiao6351.view.activity.login.GetPasswordActivity;
import com.belsatra.weixiao6351.view.activity.login.LoginActivity;
import com.belsatra.weixiao6351.view.activity.login.RegisterActivity;
import com.belsatra.weixiao6351.view.activity.login.ResetPasswordActivity;
import com.belsatra.weixiao6351.view.activity.login.ResetPhoneActivity;
import com.belsatra.weixiao6351.view.activity.login.TeacherJoinActivity;
import com.belsatra.weixiao6351.view.activity.me.PersonalInfoActivity;
import com.belsatra.weixiao6351.view.activity.me.PrivacySettingActivity;
import com.belsatra.weixiao6351.view.fragment.explore.MeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Register, passwords and phone, user type and profile (teacher, parent). */
public class AccountJobsTest extends AppTestCase {

	/** Delivers an SMS as the phone does: an SMS_RECEIVED broadcast with a GSM deliver PDU (UCS-2 text). */
	static void receiveSms(String text) {
		// UTF-16BE gives two bytes per character and no byte-order mark.
		byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// no SMSC, SMS-DELIVER, sender 10690 (5 digits, unknown type), PID 0, DCS UCS-2, time stamp, length
		int[] head = { 0x00, 0x04, 0x05, 0x81, 0x01, 0x96, 0xF0, 0x00, 0x08, 0x62, 0x21, 0x51, 0x02, 0x00, 0x00, 0x00 };
		// write(int) keeps only the low eight bits, so each table entry goes in as one byte.
		for (int b : head) {
			pdu.write(b);
		}
		// For UCS-2 text the length counts octets: the 23-character text in the register test
		// gives 46. It is a single byte, so a text should stay within 70 characters, the 140-octet
		// limit of one SMS.
		pdu.write(body.length);
		pdu.write(body, 0, body.length);
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		// The pdus extra is an array of raw PDUs and format names their encoding, which is how the
		// platform's SMS_RECEIVED intents carry a message.
		sms.putExtra("pdus", new Object[] { pdu.toByteArray() });
		sms.putExtra("format", "3gpp");
		RuntimeEnvironment.getApplication().sendBroadcast(sms);
	}

	@Test
	public void registerWithSmsCodeOpensChooseUserType() {
		server.answer("Register", "code", "{\"result\":true,\"message\":\"验证码已发送\"}");
		server.answer("Register", "register", "{\"result\":true,\"message\":{\"uid\":31,\"username\":\"u31\",\"mobile\":\"13900000031\",\"type\":\"primary\",\"token\":\"tok31\"}}");
		PreferenceStore.getInstance().markFirstStartGuideDone();
		PreferenceStore.getInstance().dismissVersionFlag();
		SplashScreenActivity splash = launch();
		splash.findViewById(R.id.btn_register).performClick();
		RegisterActivity register = next(splash);

		Button getCode = (Button) register.findViewById(R.id.btn_get_verify_code);
		((EditText) register.findViewById(R.id.et_phone_num)).setText("1390000003");
		// Ten digits keep the code button off; the eleventh digit turns it on.
		assertFalse(getCode.isEnabled());
		((EditText) register.findViewById(R.id.et_phone_num)).setText("13900000031");
		assertTrue(getCode.isEnabled());
		getCode.performClick();
		assertEquals("13900000031", awaitRequest("Register", "code").get("mobile"));
		idleFor(2000);
		assertFalse(getCode.isEnabled());
		// Two seconds after the request the button is still off and shows (178), so changing the
		// countdown's start or pace changes this text.
		assertEquals("(178)", getCode.getText().toString());

		receiveSms("【知校】您的验证码是4821，请在3分钟内填写");
		// The short idle lets the SMS receiver run, which picks the four digits out of the text
		// and fills them in.
		idleFor(100);
		assertEquals("4821", ((EditText) register.findViewById(R.id.et_verify_code)).getText().toString());
		((EditText) register.findViewById(R.id.et_password)).setText("secret1");
		register.findViewById(R.id.btn_verify_phone_number).performClick();
		Map<String, String> request = awaitRequest("Register", "register");
		assertEquals("4821", request.get("code"));
		assertEquals("secret1", request.get("password"));
		assertEquals("13900000031", request.get("mobile"));
		// The uid and token are stored from the register answer.
		assertEquals(31, PreferenceStore.getInstance().getUidLong());
		assertEquals("tok31", SettingStore.getInstance().getUserKey());
		ChooseUserTypeActivity choose = next(register);
		// 102 here, after registering; a signed-in user with no type who launches the app gets
		// 101.
		assertEquals(102, choose.getIntent().getIntExtra("type", 0));
		assertTrue(splash.isFinishing());
	}

	/** Clicks a list's row as a tap does (headers count as rows). */
	static void clickRow(ListView list, int position) {
		// No row view is passed, unlike the school helper, so this only suits item listeners that
		// ignore the view.
		list.performItemClick(null, position, list.getAdapter().getItemId(position));
	}

	/** The Me tab's menu list. */
	private static ListView meList() {
		// Works only once the main tab has built the Me fragment.
		return (ListView) MeFragment.getInstance().getView().findViewById(R.id.list_view);
	}

	@Test
	public void forgottenPasswordIsResetWithSmsCode() {
		server.answer("Password", "forget", "{\"result\":true,\"message\":\"验证码已发送\"}");
		server.answer("Password", "resetting", "{\"result\":true,\"message\":\"密码已重置\"}");
		PreferenceStore.getInstance().markFirstStartGuideDone();
		PreferenceStore.getInstance().dismissVersionFlag();
		SplashScreenActivity splash = launch();
		splash.findViewById(R.id.btn_login).performClick();
		LoginActivity login = next(splash);
		login.findViewById(R.id.tv_get_password).performClick();
		GetPasswordActivity reset = next(login);

		((EditText) reset.findViewById(R.id.et_phone)).setText("13900000041");
		reset.findViewById(R.id.btn_get_verify_code).performClick();
		assertEquals("13900000041", awaitRequest("Password", "forget").get("mobile"));
		// The button goes off as soon as the code is requested.
		assertFalse(reset.findViewById(R.id.btn_get_verify_code).isEnabled());
		receiveSms("【知校】您的验证码是7315，请勿告诉他人");
		idleFor(100);
		assertEquals("7315", ((EditText) reset.findViewById(R.id.et_code)).getText().toString());
		((EditText) reset.findViewById(R.id.et_password)).setText("newpass1");
		reset.findViewById(R.id.btn_reset_password).performClick();
		Map<String, String> request = awaitRequest("Password", "resetting");
		assertEquals("13900000041", request.get("mobile"));
		assertEquals("7315", request.get("code"));
		assertEquals("newpass1", request.get("password"));
		// The toast shows the text of the server's message.
		assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
		assertTrue(reset.isFinishing());
	}

	@Test
	public void signedInUserChangesPasswordAndBindsPhone() {
		server.answer("Password", "change", "{\"result\":true,\"message\":\"修改成功\"}");
		server.answer("Profile", "requestVerifyCode", "{\"result\":true,\"message\":\"验证码已发送\"}");
		server.answer("Profile", "setMobile", "{\"result\":true,\"message\":\"绑定成功\"}");
		signIn(42, 7, "周老师", 4, "四班");
		MainTabActivity main = next(launch());
		idleFor(500);

		// Menu positions count the header, so an item added above this one shifts the index.
		clickRow(meList(), 6); // 账号及隐私 (after the header)
		PrivacySettingActivity privacy = next(main);
		clickRow((ListView) privacy.findViewById(R.id.lv_setting), 1);
		ResetPasswordActivity password = next(privacy);
		((EditText) password.findViewById(R.id.et_old_password)).setText("oldpass1");
		((EditText) password.findViewById(R.id.et_new_password)).setText("newpass2");
		((EditText) password.findViewById(R.id.et_confirm_password)).setText("newpass2");
		password.findViewById(R.id.btn_reset_password).performClick();
		Map<String, String> change = awaitRequest("Password", "change");
		assertEquals("oldpass1", change.get("oldPassword"));
		assertEquals("newpass2", change.get("newPassword"));
		assertTrue(password.isFinishing());

		MeFragment.getInstance().getView().findViewById(R.id.ll_all).performClick();
		PersonalInfoActivity info = next(main);
		clickRow((ListView) info.findViewById(R.id.lv_contact_info), 4);
		ResetPhoneActivity phone = next(info);
		assertTrue(shownTexts(phone).contains("绑定手机号"));
		((EditText) phone.findViewById(R.id.et_phone)).setText("13900000042");
		phone.findViewById(R.id.btn_get_verify_code).performClick();
		assertEquals("13900000042", awaitRequest("Profile", "requestVerifyCode").get("mobile"));
		((EditText) phone.findViewById(R.id.et_code)).setText("5566");
		// The phone is bound from the title bar's right button rather than a form button.
		phone.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> bind = awaitRequest("Profile", "setMobile");
		assertEquals("13900000042", bind.get("mobile"));
		assertEquals("5566", bind.get("code"));
		// The stored phone becomes the number just bound.
		assertEquals("13900000042", PreferenceStore.getInstance().getUserTel());
		assertTrue(phone.isFinishing());
	}

	@Test
	public void newUserChoosesTeacherAndSetsUpProfile() {
		server.answer("Apply", "teacher", "{\"result\":true,\"message\":\"提交成功\"}");
		// With type -1 the launch goes straight to choosing a type.
		signIn(52, -1, "", 0, "");
		ChooseUserTypeActivity choose = next(launch());
		assertEquals(101, choose.getIntent().getIntExtra("type", 0));
		((RadioButton) choose.findViewById(R.id.rb_teacher)).setChecked(true);
		choose.findViewById(R.id.btn_next).performClick();
		TeacherJoinActivity join = next(choose);

		((EditText) join.findViewById(R.id.et_real_name)).setText("吴老师");
		((RadioButton) join.findViewById(R.id.male)).setChecked(true);
		((EditText) join.findViewById(R.id.et_description)).setText("数学老师");
		// The profile answer is registered before Done, since the app loads the profile after
		// applying and stores its type 7 and its name.
		answerProfile(52, 7, "吴老师", 0, "");
		join.findViewById(R.id.btn_done).performClick();
		Map<String, String> apply = awaitRequest("Apply", "teacher");
		assertEquals("吴老师", apply.get("realname"));
		assertEquals("数学老师", apply.get("description"));
		assertEquals("7", apply.get("role"));
		// The male button sends sex 1.
		assertEquals("1", apply.get("sex"));
		assertEquals(7, PreferenceStore.getInstance().getUserType());
		assertEquals("吴老师", PreferenceStore.getInstance().getRealName());
		assertTrue(next(join) instanceof MainTabActivity);
		assertTrue(join.isFinishing());
	}

	/** A teacher whose check failed sends the profile again from the Me tab (reset mode). */
	@Test
	public void rejectedTeacherResendsProfileFromMeTab() {
		server.answer("Apply", "teacher", "{\"result\":true,\"message\":\"提交成功\"}");
		signIn(53, 7, "郑老师", 0, "");
		// The canned profile's checked value changes from 1 to 2; replace leaves the text as it is
		// if that exact text is missing.
		String rejected = answerProfile(53, 7, "郑老师", 0, "").replace("\"checked\":1", "\"checked\":2");
		server.answer("Profile", "view", "{\"result\":true,\"message\":" + rejected + "}");
		// Saved before the launch, so the Me tab already holds the rejected profile and shows
		// tv_check.
		AppNavigator.saveProfile(JsonUtils.fromJson(rejected, FullProfileEntity.class), true);
		MainTabActivity main = next(launch());
		idleFor(500);

		View check = MeFragment.getInstance().getView().findViewById(R.id.tv_check);
		assertTrue(check.isShown());
		check.performClick();
		TeacherJoinActivity join = next(main);
		((EditText) join.findViewById(R.id.et_real_name)).setText("郑老师");
		join.findViewById(R.id.btn_done).performClick();
		assertEquals("郑老师", awaitRequest("Apply", "teacher").get("realname"));
		// After applying, the screen fetches the profile again and then finishes with RESULT_OK.
		awaitRequest("Profile", "view");
		assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
		assertTrue(join.isFinishing());
	}

	/** A new student's bind that the server refuses inside its message keeps the form, with the server's alert. */
	@Test
	public void aBindRefusedInItsMessageKeepsTheForm() {
		server.answer("Class", "getClasses", "{\"result\":true,\"message\":[{\"tagid\":8,\"tagname\":\"八班\",\"joined\":0}]}");
		// The outer result is true and the refusal sits in the inner message, whose alert becomes
		// the toast.
		server.answer("UserProfile", "student", "{\"result\":true,\"message\":{\"result\":false,\"alert\":\"学号不存在\"}}");
		signIn(55, 0, "", 0, "");
		StudentJoinClassActivity join = next(launch());
		((EditText) join.findViewById(R.id.et_real_name)).setText("小明");
		join.findViewById(R.id.ll_class).performClick();
		JoinClassListActivity classes = next(join);
		awaitRequest("Class", "getClasses");
		clickRow((ListView) classes.findViewById(R.id.lv_classes), 0);
		returnResult(join, classes);
		join.findViewById(R.id.btn_join).performClick();
		assertEquals("8", awaitRequest("UserProfile", "student").get("cid"));
		assertEquals("学号不存在", ShadowToast.getTextOfLatestToast());
		assertFalse(join.isFinishing());
	}

	/** Hands the picker's result back to the screen that asked for it, as the system does. */
	private static void returnResult(Activity asker, Activity picker) {
		// Robolectric gives out each intent started for a result only once, so call this after the
		// picker has set its result and before the asker starts another.
		shadowOf(asker).receiveResult(shadowOf(asker).getNextStartedActivityForResult().intent,
				shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	@Test
	public void newParentPicksRelationAndClassAndJoins() {
		server.answer("UserProfile", "getParentHoods", "{\"result\":true,\"message\":[{\"id\":1,\"name\":\"爸爸\"},{\"id\":2,\"name\":\"妈妈\"}]}");
		server.answer("Class", "getClasses", "{\"result\":true,\"message\":[{\"tagid\":8,\"tagname\":\"八班\",\"joined\":0}]}");
		server.answer("UserProfile", "parent", "{\"result\":true,\"message\":{\"result\":true}}");
		signIn(54, -1, "", 0, "");
		ChooseUserTypeActivity choose = next(launch());
		((RadioButton) choose.findViewById(R.id.rb_parent)).setChecked(true);
		choose.findViewById(R.id.btn_next).performClick();
		StudentJoinClassActivity join = next(choose);
		// The gender choice is hidden for a parent.
		assertFalse(join.findViewById(R.id.rg_gander).isShown());
		((EditText) join.findViewById(R.id.et_real_name)).setText("小明");

		join.findViewById(R.id.ll_parenthood).performClick();
		ChooseParenthoodActivity relation = next(join);
		awaitRequest("UserProfile", "getParentHoods");
		// Row 1 is the second relation, whose id 2 is sent as parent.
		clickRow((ListView) relation.findViewById(R.id.lv_choose), 1);
		returnResult(join, relation);
		assertEquals("妈妈", ((TextView) join.findViewById(R.id.tv_parenthood)).getText().toString());

		join.findViewById(R.id.ll_class).performClick();
		JoinClassListActivity classes = next(join);
		awaitRequest("Class", "getClasses");
		assertTrue(shownTexts(classes).contains("八班"));
		clickRow((ListView) classes.findViewById(R.id.lv_classes), 0);
		returnResult(join, classes);
		assertEquals("八班", ((TextView) join.findViewById(R.id.tv_class)).getText().toString());

		// Answered as type 6, which the app stores after joining.
		answerProfile(54, 6, "小明", 8, "八班");
		join.findViewById(R.id.btn_join).performClick();
		Map<String, String> request = awaitRequest("UserProfile", "parent");
		// cid is the tagid of the class that was picked.
		assertEquals("8", request.get("cid"));
		assertEquals("2", request.get("parent"));
		assertEquals("小明", request.get("name"));
		assertEquals(6, PreferenceStore.getInstance().getUserType());
		assertTrue(next(join) instanceof MainTabActivity);
	}
}
