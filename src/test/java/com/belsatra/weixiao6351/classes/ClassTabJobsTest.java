/*
 * Covers the class tab for each kind of user. It opens a class from the list, shows the class page
 * inside the tab, quits a class, prompts for a student number, and cancels an application. It also
 * browses, filters, applies to and joins classes. Each test sets its server answers, opens the tab
 * through openClassTab or launch, then drives the screens with clicks, checking the fields of each
 * request and which screens finish.
 */
package com.belsatra.weixiao6351.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.classes.JoinClassActivity;
import com.belsatra.weixiao6351.view.activity.classes.JoinClassListActivity;
import com.belsatra.weixiao6351.view.activity.classes.MyClassDetailActivity;
import com.belsatra.weixiao6351.view.activity.classes.SiftClassesActivity;
import com.belsatra.weixiao6351.view.activity.classes.StudentJoinClassActivity;
import com.belsatra.weixiao6351.view.fragment.explore.ClassFragment;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class ClassTabJobsTest extends ClassesTestCase {

	/** Job 1: a teacher's class list opens the class page with its modules. */
	@Test
	public void teacherOpensAClassFromTheList() {
		answerClassPage(1, "{\"type\":7,\"id\":71,\"name\":\"课程表\"}");
		Activity main = openClassTab(70, 7, "王老师", ONE_CLASS);
		assertTrue(shownTexts(main).contains("我的班级"));
		clickRow((ListView) main.findViewById(R.id.lv_classes), 2);
		MyClassDetailActivity page = next(main);
		// The page asks for the profile of class 5 once it opens.
		assertEquals("5", awaitRequest("Class", "profile").get("cid"));
		List<String> texts = shownTexts(page);
		assertTrue(texts.toString(), texts.contains("好好学习") && texts.contains("课程表"));
		assertTrue(texts.toString(), !texts.contains("取消") && !texts.contains("简介"));
	}

	/** Job 1: a student's class page in the tab, and quitting the class from its menu. */
	@Test
	public void studentQuitsTheClassFromItsPage() {
		answerClassPage(0, "{\"type\":7,\"id\":71,\"name\":\"课程表\"}");
		Activity main = openClassTab(71, 0, "小明", ONE_CLASS);
		// No row is clicked: for this user the class page loads inside the tab, so the profile
		// request comes on its own.
		awaitRequest("Class", "profile");
		assertTrue(shownTexts(main).contains("好好学习"));
		server.answer("Class", "quit", "{\"result\":true,\"message\":\"已退出\"}");
		// The title bar lives in the fragment's view, not the activity's, so it is found through
		// ClassFragment.
		ClassFragment.getInstance().getView().findViewById(R.id.sub_title_bar_ll_right).performClick();
		clickInPopup(R.id.ll_quite);
		clickDialog("是");
		assertEquals("5", awaitRequest("Class", "quit").get("cid"));
	}

	/** Job 1: turning to the class tab asks a student with no student number, in a class with a space, to bind one. */
	@Test
	public void studentWithoutANumberIsAskedToBindOnTurningToTheTab() {
		// Set before answerClassPage and signIn; this test needs a class with a space and a
		// student number of 0.
		space = true;
		number = 0;
		answerClassPage(0, "");
		signIn(71, 0, "小明", 5, "一班");
		server.answer("Class", "getMyClass", "{\"result\":true,\"message\":" + ONE_CLASS + "}");
		Activity main = next(launch());
		// the class page loads beside the school tab; the user turns to it once it has
		awaitRequest("Class", "profile");
		((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		idleFor(100);
		// The latest dialog comes from Robolectric and is null if none was shown, which the
		// assertion below covers.
		android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(prompt != null && shownTexts(prompt).containsAll(java.util.Arrays.asList("提示", "您还未绑定学籍信息，无法使用部分功能", "立即绑定", "暂不绑定")));
		clickDialog("立即绑定");
		StudentJoinClassActivity bind = next(main);
		// The bind screen receives the signed-in class id 5.
		assertEquals(5, bind.getIntent().getLongExtra("cid", 0));
	}

	/** Job 1: the empty state of a parent with a pending application, cancelled from the tab. */
	@Test
	public void parentCancelsAnApplication() {
		// No classes and one pending application; its cid 8 and id 9 are the values the cancel
		// must send as cid and aid.
		Activity main = openClassTab(72, 6, "小明爸爸", "{\"list\":[],\"applies\":[{\"cid\":8,\"id\":9,\"tagname\":\"二班\"}]}");
		assertTrue(shownTexts(main).contains("二班"));
		server.answer("Class", "cancelApply", "{\"result\":true,\"message\":\"已取消\"}");
		View button = ClassFragment.getInstance().getView().findViewById(R.id.btn_class);
		// The fragment's one button reads 取消申请 while an application is pending and 加入班级 when there
		// is none, as the next tests check.
		assertEquals("取消申请", ((android.widget.Button) button).getText().toString());
		button.performClick();
		Map<String, String> request = awaitRequest("Class", "cancelApply");
		assertEquals("8", request.get("cid"));
		assertEquals("9", request.get("aid"));
	}

	/**
	 * One class, tagid 5, not yet joined.
	 */
	static final String CLASSES = "{\"result\":true,\"message\":[{\"tagid\":5,\"tagname\":\"一班\",\"intro\":\"好好学习\",\"joined\":0}]}";

	/** Job 2: a student without a class browses the classes and applies to one with a reason. */
	@Test
	public void studentAppliesToAClassWithAReason() {
		server.answer("Class", "getClasses", CLASSES);
		// This three-argument answerClassPage differs from the open-class test below only in its
		// middle value, 1 here versus 0 there.
		answerClassPage(0, 1, "");
		Activity main = openClassTab(73, 0, "小红", "{\"list\":[]}");
		View button = ClassFragment.getInstance().getView().findViewById(R.id.btn_class);
		assertEquals("加入班级", ((android.widget.Button) button).getText().toString());
		button.performClick();
		JoinClassListActivity list = next(main);
		awaitRequest("Class", "getClasses");
		assertTrue(shownTexts(list).contains("一班"));
		clickRow((ListView) list.findViewById(R.id.lv_classes), 0);
		MyClassDetailActivity page = next(list);
		awaitRequest("Class", "profile");
		// With this answer, btn_join leads to a reason screen rather than joining at once.
		page.findViewById(R.id.btn_join).performClick();
		JoinClassActivity join = next(page);
		((android.widget.EditText) join.findViewById(R.id.et_join)).setText("我是小红");
		server.answer("Class", "join", "{\"result\":true,\"message\":{\"cid\":0,\"message\":\"申请已提交\"}}");
		join.findViewById(R.id.btn_join).performClick();
		Map<String, String> request = awaitRequest("Class", "join");
		assertEquals("5", request.get("cid"));
		assertEquals("我是小红", request.get("reason"));
		assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
		assertTrue(join.isFinishing());
	}

	/** Job 2: an application the server refuses (its plain failure body) leaves the join screen open. */
	@Test
	public void aRefusedApplicationKeepsTheJoinScreenOpen() {
		server.answer("Class", "getClasses", CLASSES);
		answerClassPage(0, 1, "");
		Activity main = openClassTab(73, 0, "小红", "{\"list\":[]}");
		ClassFragment.getInstance().getView().findViewById(R.id.btn_class).performClick();
		JoinClassListActivity list = next(main);
		awaitRequest("Class", "getClasses");
		clickRow((ListView) list.findViewById(R.id.lv_classes), 0);
		MyClassDetailActivity page = next(list);
		awaitRequest("Class", "profile");
		page.findViewById(R.id.btn_join).performClick();
		JoinClassActivity join = next(page);
		((android.widget.EditText) join.findViewById(R.id.et_join)).setText("我是小红");
		// A result of false with a text message means the screen must stay open for another try.
		server.answer("Class", "join", "{\"result\":false,\"message\":\"您已申请过该班级\"}");
		join.findViewById(R.id.btn_join).performClick();
		awaitRequest("Class", "join");
		assertFalse(join.isFinishing());
	}

	/** Job 2: filtering the class list by year, then joining an open class directly. */
	@Test
	public void studentFiltersByYearAndJoinsAnOpenClass() {
		server.answer("Class", "getClasses", CLASSES);
		server.answer("Class", "getYeargrade", "{\"result\":true,\"message\":[{\"yeargrade\":\"0\",\"name\":\"全部\"},{\"yeargrade\":\"2014\",\"name\":\"2014级\"}]}");
		answerClassPage(0, 0, "");
		Activity main = openClassTab(74, 0, "小刚", "{\"list\":[]}");
		ClassFragment.getInstance().getView().findViewById(R.id.btn_class).performClick();
		JoinClassListActivity list = next(main);
		// Kept so the filtered reload can be told apart from the first list request.
		Map<String, String> first = awaitRequest("Class", "getClasses");
		list.findViewById(R.id.sub_title_bar_ll_right).performClick();
		clickInPopup(R.id.ll_sift);
		SiftClassesActivity sift = next(list);
		awaitRequest("Class", "getYeargrade");
		assertTrue(shownTexts(sift).contains("2014级"));
		// Row 1 of the year list is expected to filter by 2014.
		clickRow((ListView) sift.findViewById(R.id.list_view), 1);
		finishTo(list, sift);
		// Closing the sift screen reloads the classes, and the later request must carry yeargrade
		// 2014.
		assertEquals("2014", awaitAnother("Class", "getClasses", first).get("yeargrade"));
		clickRow((ListView) list.findViewById(R.id.lv_classes), 0);
		MyClassDetailActivity page = next(list);
		awaitRequest("Class", "profile");
		server.answer("Class", "join", "{\"result\":true,\"message\":{\"cid\":5,\"message\":\"已加入\"}}");
		// Here btn_join sends the join request straight from the class page, with no reason
		// screen.
		page.findViewById(R.id.btn_join).performClick();
		Map<String, String> request = awaitRequest("Class", "join");
		assertEquals("5", request.get("cid"));
		// Once the page returns its result, the class list is expected to close as well.
		finishTo(list, page);
		assertTrue(list.isFinishing());
	}
}
