/*
 * Tests the class settings and member jobs: a class master editing the name, year, type, join
 * permission and avatar; member and master lists being sifted; a parent completing account setup;
 * and a teacher picking a class for a contacts group. Every server reply is registered before the
 * click that triggers its request. When a sub-screen returns to the edit screen, finishTo hands
 * its result back. awaitAnother then checks that the edit screen fetched getClassSetting again, so
 * the new value shown comes from that reload.
 */
package com.belsatra.weixiao6351.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.classes.EditClassDetailActivity;
import com.belsatra.weixiao6351.view.activity.classes.MyClassDetailActivity;

import org.junit.Test;

import java.util.Map;

public class ClassSettingsJobsTest extends ClassesTestCase {

	/**
	 * Success body shared by every save call below.
	 */
	static final String OK = "{\"result\":true,\"message\":\"保存成功\"}";

	/** Opens a teacher's class page (as its master) from the class tab. */
	protected MyClassDetailActivity openMyClassPage(int userType) {
		// Registered before the tab opens, since the class page is requested as soon as its row is
		// clicked.
		answerClassPage(1, "{\"type\":7,\"id\":71,\"name\":\"课程表\"}");
		Activity main = openClassTab(70, userType, "王老师", ONE_CLASS);
		clickRow((ListView) main.findViewById(R.id.lv_classes), 2);
		MyClassDetailActivity page = next(main);
		// Waiting for the profile request makes sure the page has asked for its content before the
		// caller uses it.
		awaitRequest("Class", "profile");
		return page;
	}

	private String setting(String name, String year, int perm) {
		// Builds a getClassSetting body for class 5 with the given name, year and join permission;
		// the type and note stay fixed.
		return "{\"result\":true,\"message\":{\"tagid\":5,\"tagname\":\"" + name + "\",\"class_year\":\"" + year
				+ "\",\"joinperm\":" + perm + ",\"class_type\":{\"key\":0,\"value\":\"普通班级\"},\"note\":\"好好学习\"}}";
	}

	/** Job 3: the class master edits the name, year, type and join permission; each shows on return. */
	@Test
	public void masterEditsTheClass() {
		MyClassDetailActivity page = openMyClassPage(7);
		server.answer("Class", "getClassSetting", setting("一班", "2013", 1));
		page.findViewById(R.id.sub_title_bar_ll_right).performClick();
		clickInPopup(R.id.ll_set_profile);
		EditClassDetailActivity edit = next(page);
		// Kept so that each later awaitAnother waits for a reload newer than this one.
		Map<String, String> load = awaitRequest("Class", "getClassSetting");
		assertTrue(shownTexts(edit).toString(), shownTexts(edit).contains("2013"));
		ListView rows = (ListView) edit.findViewById(R.id.lv_edit);

		clickRow(rows, 1);
		Activity name = next(edit);
		((EditText) name.findViewById(R.id.class_intro)).setText("一班（新）");
		server.answer("Class", "setClassName", OK);
		name.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		assertEquals("一班（新）", awaitRequest("Class", "setClassName").get("name"));
		// The reload after returning must show the new name, so its answer is replaced before the
		// name screen closes.
		server.answer("Class", "getClassSetting", setting("一班（新）", "2013", 1));
		finishTo(edit, name);
		// Reassigning load moves the baseline, so the next awaitAnother must find a still later
		// reload.
		load = awaitAnother("Class", "getClassSetting", load);
		assertTrue(shownTexts(edit).contains("一班（新）"));

		server.answer("Class", "getYeargrade", "{\"result\":true,\"message\":[{\"yeargrade\":\"0\",\"name\":\"全部\"},{\"yeargrade\":\"2013\",\"name\":\"2013级\"},{\"yeargrade\":\"2014\",\"name\":\"2014级\"}]}");
		clickRow(rows, 2);
		Activity year = next(edit);
		awaitRequest("Class", "getYeargrade");
		clickRow((ListView) year.findViewById(R.id.list_view), 1);
		server.answer("Class", "setYeargrade", OK);
		year.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		// Row 1 of the year list is expected to send 2014 as the year.
		assertEquals("2014", awaitRequest("Class", "setYeargrade").get("year"));
		server.answer("Class", "getClassSetting", setting("一班（新）", "2014", 1));
		finishTo(edit, year);
		load = awaitAnother("Class", "getClassSetting", load);
		assertTrue(shownTexts(edit).toString(), shownTexts(edit).contains("2014"));

		server.answer("Class", "getClassTypes", "{\"result\":true,\"message\":[{\"key\":0,\"value\":\"普通班级\"},{\"key\":2,\"value\":\"毕业班级\"}]}");
		clickRow(rows, 3);
		Activity type = next(edit);
		awaitRequest("Class", "getClassTypes");
		((RadioGroup) type.findViewById(R.id.rg_class_type)).check(2);
		server.answer("Class", "setClassType", OK);
		type.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		assertEquals("2", awaitRequest("Class", "setClassType").get("key"));
		// No reload answer or awaitAnother follows the type and permission edits; only the values
		// sent are checked.
		finishTo(edit, type);

		clickRow(rows, 4);
		Activity perm = next(edit);
		((RadioGroup) perm.findViewById(R.id.rg_join_perm)).check(R.id.rb_everyone);
		server.answer("Class", "setClassJoinPerm", OK);
		perm.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		assertEquals("0", awaitRequest("Class", "setClassJoinPerm").get("perm"));
		finishTo(edit, perm);
		edit.finish();
		// After the edits, closing the edit screen must report RESULT_OK to the class page.
		assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(edit).getResultCode());
	}

	/** Job 3: the class master picks a new class avatar from the album, crops it and saves it. */
	@Test
	public void masterSetsTheClassAvatar() throws Exception {
		MyClassDetailActivity page = openMyClassPage(7);
		server.answer("Class", "getClassSetting", setting("一班", "2013", 1));
		page.findViewById(R.id.sub_title_bar_ll_right).performClick();
		clickInPopup(R.id.ll_set_profile);
		EditClassDetailActivity edit = next(page);
		awaitRequest("Class", "getClassSetting");
		// Row 0 of the edit list opens the avatar screen.
		clickRow((ListView) edit.findViewById(R.id.lv_edit), 0);
		Activity avatar = next(edit);
		avatar.findViewById(R.id.btn_photo).performClick();
		returnFromAlbum(avatar);
		// The crop screen is started with an output path, and the test writes a JPEG there itself
		// so the avatar screen finds a cropped file when the result arrives.
		android.content.Intent crop = org.robolectric.Shadows.shadowOf(avatar).getNextStartedActivity();
		android.net.Uri output = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
		writeJpeg(new java.io.File(output.getPath()));
		// No data intent comes back, so the screen is expected to read the cropped image from the
		// output path alone.
		org.robolectric.Shadows.shadowOf(avatar).receiveResult(crop, Activity.RESULT_OK, null);
		awaitAnswer();
		server.answer("Class", "setClassAvatar", OK);
		avatar.findViewById(R.id.btn_done).performClick();
		Map<String, String> upload = awaitRequest("Class", "setClassAvatar");
		assertEquals("5", upload.get("cid"));
		assertTrue(upload.toString(), upload.containsKey("avatar"));
		finishTo(edit, avatar);
		assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(avatar).getResultCode());
	}

	/** Job 4: a student opens the members module, sifts the parents and opens a chat with one. */
	@Test
	public void studentSiftsMembersAndOpensAChat() {
		server.answer("Class", "members", "{\"result\":true,\"message\":[{\"uid\":70,\"name\":\"王老师\",\"role\":\"老师\",\"mtagtype\":\"1\"},"
				+ "{\"uid\":72,\"name\":\"小明爸爸\",\"role\":\"家长\",\"mtagtype\":\"1\"}]}");
		Activity members = openClassModule(71, 0, "小明", 0, 18, "成员");
		assertEquals("5", awaitRequest("Class", "members").get("cid"));
		assertTrue(shownTexts(members).toString(), shownTexts(members).contains("王老师"));
		members.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Activity sift = next(members);
		clickText(sift, "家长");
		finishTo(members, sift);
		// The whole list of shown texts is compared, so only the parent row may remain after
		// sifting and the teacher must be gone.
		assertEquals("[成员, 筛选, 小明爸爸, 家长]", shownTexts(members).toString());
		clickRow((ListView) members.findViewById(R.id.lv_members), 0);
		// With the sift applied, row 0 is the parent, uid 72, and the chat screen receives that
		// id.
		assertEquals(72L, org.robolectric.Shadows.shadowOf(members).getNextStartedActivity().getLongExtra("extra_user_id", 0));
	}

	/** Job 4: a members list the server refuses shows the server's reason, not a network error. */
	@Test
	public void refusedMembersShowTheServersReason() {
		server.answer("Class", "members", "{\"result\":false,\"message\":\"您没有查看成员的权限\"}");
		openClassModule(71, 0, "小明", 0, 18, "成员");
		awaitRequest("Class", "members");
		// A result of false with a text message must surface that text as a toast.
		assertEquals("您没有查看成员的权限", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	/** Job 4: an admin, master of the class, sees its masters and sifts the parents. */
	@Test
	public void adminSiftsTheClassMasters() {
		MyClassDetailActivity page = openMyClassPage(9);
		server.answer("School", "teachers", "{\"result\":true,\"message\":{\"list\":[{\"uid\":70,\"name\":\"王老师\",\"grade\":1},{\"uid\":72,\"name\":\"小明爸爸\",\"grade\":-1}]}}");
		page.findViewById(R.id.sub_title_bar_ll_right).performClick();
		clickInPopup(R.id.ll_master);
		Activity masters = next(page);
		assertEquals("5", awaitRequest("School", "teachers").get("cid"));
		assertTrue(shownTexts(masters).contains("王老师"));
		masters.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Activity sift = next(masters);
		clickText(sift, "班级家长");
		finishTo(masters, sift);
		// Sifting for parents leaves uid 72, and its grade of -1 is expected to show as 未加入.
		assertEquals("[班主任, 筛选, 小明爸爸, 未加入]", shownTexts(masters).toString());
	}

	/** Job 5: a parent setting up the account picks the relation to the child and the class. */
	@Test
	public void parentPicksRelationAndClass() {
		// Signed in with an empty name and class 0; the first screen after launch is expected to
		// be the account setup.
		signIn(75, 6, "", 0, "");
		server.answer("UserProfile", "getParentHoods", "{\"result\":true,\"message\":[{\"id\":1,\"name\":\"爸爸\"},{\"id\":2,\"name\":\"妈妈\"}]}");
		server.answer("Class", "getClasses", "{\"result\":true,\"message\":[{\"tagid\":5,\"tagname\":\"一班\",\"joined\":0}]}");
		Activity setup = next(launch());
		setup.findViewById(R.id.ll_parenthood).performClick();
		Activity relations = next(setup);
		awaitRequest("UserProfile", "getParentHoods");
		// Row 1 of the relation list is expected to be id 2, the value later sent as parent.
		clickRow((ListView) relations.findViewById(R.id.lv_choose), 1);
		finishTo(setup, relations);
		setup.findViewById(R.id.ll_class).performClick();
		Activity classes = next(setup);
		awaitRequest("Class", "getClasses");
		clickRow((ListView) classes.findViewById(R.id.lv_classes), 0);
		finishTo(setup, classes);
		assertTrue(shownTexts(setup).toString(), shownTexts(setup).containsAll(java.util.Arrays.asList("妈妈", "一班")));
		((EditText) setup.findViewById(R.id.et_real_name)).setText("小明");
		server.answer("UserProfile", "parent", "{\"result\":true,\"message\":{\"result\":true}}");
		setup.findViewById(R.id.btn_join).performClick();
		Map<String, String> request = awaitRequest("UserProfile", "parent");
		assertEquals("2", request.get("parent"));
		assertEquals("5", request.get("cid"));
		assertEquals("小明", request.get("name"));
		assertTrue(setup.isFinishing());
	}

	/** Job 5: a teacher opening a contacts group from the contacts module picks the class first. */
	@Test
	public void teacherPicksAClassForContacts() {
		signIn(70, 7, "王老师", 5, "一班");
		// getMyClass is answered once and is expected twice: at launch and again when the class
		// chooser opens.
		server.answer("Class", "getMyClass", "{\"result\":true,\"message\":" + ONE_CLASS + "}");
		server.answer("Module", "schoolModules", "{\"result\":true,\"message\":[{\"id\":3,\"name\":\"通讯录\",\"note\":\"n\",\"icon\":\"\",\"haveNew\":0,\"type\":10}]}");
		server.answer("Friend", "friend", "{\"result\":true,\"message\":[]}");
		Activity main = next(launch());
		Map<String, String> first = awaitRequest("Class", "getMyClass");
		ListView modules = (ListView) com.belsatra.weixiao6351.view.fragment.explore.SchoolFragment.getInstance().getView().findViewById(R.id.list_view);
		// Clicks the first adapter item that is a module, skipping entries of any other type in
		// the adapter.
		for (int i = 0; i < modules.getAdapter().getCount(); i++) {
			if (modules.getAdapter().getItem(i) instanceof com.belsatra.weixiao6351.model.jentity.ModuleEntity) {
				clickRow(modules, i);
				break;
			}
		}
		Activity contacts = next(main);
		contacts.findViewById(R.id.tv_tab_friends).performClick();
		awaitRequest("Friend", "friend");
		((ListView) contacts.findViewById(R.id.contact_list)).performItemClick(null, 1, 1);
		Activity choose = next(contacts);
		// The chooser fetches the classes again, so awaitAnother needs a getMyClass request later
		// than the one made at launch.
		awaitAnother("Class", "getMyClass", first);
		assertTrue(shownTexts(choose).toString(), shownTexts(choose).contains("一班"));
		clickRow((ListView) choose.findViewById(R.id.lv_classes), 0);
		// Picking a class starts the contacts group with cid 5 and closes the chooser.
		assertEquals(5L, org.robolectric.Shadows.shadowOf(choose).getNextStartedActivity().getLongExtra("cid", 0));
		assertTrue(choose.isFinishing());
	}
}
