/*
 * Walks the flipped-classroom module outward from the list of subscribed subjects. The tests
 * delete a subject, browse schools, grades, courses and videos, reply under a video, and apply for
 * courses not yet subscribed. Each step queues the server answer before the tap that triggers the
 * request. awaitNew then hands back that request's parameters, so the test can check which id from
 * the previous answer was sent. The flipped helper must run first in every test, since it alone
 * supplies myCourses; SUBJECTS and COURSES are shared fixtures whose ids drive most assertions.
 */
package com.belsatra.weixiao6351.explore;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.overturn.*;
import com.belsatra.weixiao6351.wiki.ModuleJobsCase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

public class OverturnJobsTest extends ModuleJobsCase {

	/**
	 * Two subscriptions at the same school and grade. Rows render as grade plus subject, so id 6
	 * is the 语文 row at position 1.
	 */
	static final String SUBJECTS = "{\"result\":true,\"message\":[{\"id\":5,\"school_name\":\"实验小学\",\"school_id\":3,\"subject_name\":\"数学\",\"subject_id\":7,\"grade_name\":\"二年级\",\"grade_id\":2},"
			+ "{\"id\":6,\"school_name\":\"实验小学\",\"school_id\":3,\"subject_name\":\"语文\",\"subject_id\":8,\"grade_name\":\"二年级\",\"grade_id\":2}]}";

	/**
	 * Queues myCourses, opens the module and waits for that request, so callers start with the
	 * list already filled.
	 */
	OverturnSchoolActivity flipped() {
		server.answer("FlippedClassroom", "myCourses", SUBJECTS);
		OverturnSchoolActivity flipped = openModule(31, 6, "翻转课堂", 12);
		awaitNew("FlippedClassroom", "myCourses");
		return flipped;
	}

	@Test
	public void subjectsJoinASchoolAndWatchAClass() {
		OverturnSchoolActivity flipped = flipped();
		assertTrue(rowTexts(flipped, R.id.list_view).containsAll(Arrays.asList("二年级 数学", "二年级 语文", "实验小学")));
		server.answer("FlippedClassroom", "unsubscribe", "{\"result\":true,\"message\":\"已删除\"}");
		ListView subjects = (ListView) flipped.findViewById(R.id.list_view);
		// The row view is built straight from the adapter at position 1 and its delete button is
		// clicked without the row being on screen.
		subjects.getAdapter().getView(1, null, subjects).findViewById(R.id.btn_del).performClick();
		clickDialog(R.id.btn_left);
		// The unsubscribe request carries the subscription id: row 1 of SUBJECTS has id 6.
		assertEquals("6", awaitNew("FlippedClassroom", "unsubscribe").get("rid"));
		assertFalse(rowTexts(flipped, R.id.list_view).contains("二年级 语文"));

		server.answer("FlippedClassroom", "schools", "{\"result\":true,\"message\":[{\"id\":3,\"name\":\"实验小学\",\"logo\":\"\",\"intro\":\"市重点\"}]}");
		JoinInvertedSchoolListActivity schools = click(flipped, R.id.sub_title_bar_ll_right);
		awaitNew("FlippedClassroom", "schools");
		assertTrue(shownTexts(schools).contains("实验小学"));
		server.answer("FlippedClassroom", "grades", "{\"result\":true,\"message\":[{\"id\":2,\"name\":\"二年级\"}]}");
		InvertedGradesActivity grades = clickRow(schools, R.id.lv_schools, 0);
		// School 3 is the only row of the schools answer, and its id goes out as school.
		assertEquals("3", awaitNew("FlippedClassroom", "grades").get("school"));
		assertTrue(shownTexts(grades).contains("二年级"));
		server.answer("FlippedClassroom", "courses", COURSES);
		InvertedCoursesActivity courses = clickRow(grades, R.id.list_view, 0);
		// Grade 2 comes from the single row of the grades answer.
		assertEquals("2", awaitNew("FlippedClassroom", "courses").get("grade"));
		assertTrue(shownTexts(courses).containsAll(Arrays.asList("数学", "语文")));
		server.answer("FlippedClassroom", "videos", "{\"result\":true,\"message\":[{\"id\":51,\"name\":\"分数的认识\",\"pic\":\"\",\"teacher_name\":\"钱老师\",\"subject\":\"分数的认识\",\"course\":\"数学\",\"video_time\":\"12:30\",\"thread_id\":61,\"create_time\":1500000000}]}");
		OverturnClassListActivity classes = clickRow(courses, R.id.list_view, 0);
		Map<String, String> videos = awaitNew("FlippedClassroom", "videos");
		// Row 0 of COURSES is 数学 with id 7, which is sent as course.
		assertEquals("7", videos.get("course"));
		// Teacher and duration are shown with labels in front of them, so the raw 钱老师 and 12:30
		// are checked inside those phrases.
		assertTrue(shownTexts(classes).containsAll(Arrays.asList("分数的认识", "讲师：钱老师", "播放时长：12:30")));
		server.answer("FlippedClassroom", "view", "{\"result\":true,\"message\":{\"thread\":{\"subject\":\"分数的认识\",\"message\":\"http://v.example/51.mp4\",\"pic\":\"\",\"tid\":61},"
				+ "\"video\":{\"id\":51,\"name\":\"数学\",\"teacher_name\":\"钱老师\",\"video_time\":\"12:30\"},"
				+ "\"posts\":{\"count\":1,\"list\":[{\"pid\":81,\"uid\":40,\"username\":\"周家长\",\"avatar\":\"\",\"message\":\"讲得好\",\"dateline\":1500000000,\"num\":1}]}}}");
		OverturnClassDetailActivity detail = clickRow(classes, R.id.list_view, 0);
		// The vid sent is the video id 51, not the thread id 61.
		assertEquals("51", awaitNew("FlippedClassroom", "view").get("vid"));
		assertTrue(rowTexts(detail, R.id.list_view).containsAll(Arrays.asList("分数的认识", "钱老师", "12:30", "周家长", "讲得好")));
		detail.findViewById(R.id.iv_video).performClick();
		// The thread's message field holds the media address, and tapping the video passes it on
		// as the url extra.
		assertEquals("http://v.example/51.mp4", shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
		server.answer("FlippedClassroom", "comment", "{\"result\":true,\"message\":{\"pid\":82,\"uid\":31,\"username\":\"王老师\",\"message\":\"孩子学会了\",\"dateline\":1500000100}}");
		((EditText) detail.findViewById(R.id.et_reply)).setText("孩子学会了");
		detail.findViewById(R.id.btn_send).performClick();
		Map<String, String> reply = awaitNew("FlippedClassroom", "comment");
		// A reply goes to the thread, so tid is the 61 from the view answer.
		assertEquals("61", reply.get("tid"));
		assertEquals("孩子学会了", reply.get("message"));
		// The new post is added to the list without asking for the view again, so both the old and
		// the new reply show.
		assertTrue(rowTexts(detail, R.id.list_view).containsAll(Arrays.asList("讲得好", "孩子学会了")));
	}

	@Test
	public void classWithoutRepliesOpens() {
		// Skips the school browse and opens the videos straight from the first subscribed subject.
		OverturnSchoolActivity flipped = flipped();
		server.answer("FlippedClassroom", "videos", "{\"result\":true,\"message\":[{\"id\":52,\"name\":\"小数的认识\",\"pic\":\"\",\"teacher_name\":\"钱老师\",\"video_time\":\"10:00\",\"thread_id\":62}]}");
		OverturnClassListActivity classes = clickRow(flipped, R.id.list_view, 0);
		awaitNew("FlippedClassroom", "videos");
		// a new class: the answer has no posts yet
		server.answer("FlippedClassroom", "view", "{\"result\":true,\"message\":{\"thread\":{\"subject\":\"小数的认识\",\"message\":\"http://v.example/52.mp4\",\"pic\":\"\",\"tid\":62},"
				+ "\"video\":{\"id\":52,\"name\":\"数学\",\"teacher_name\":\"钱老师\",\"video_time\":\"10:00\"}}}");
		OverturnClassDetailActivity detail = clickRow(classes, R.id.list_view, 0);
		assertEquals("52", awaitNew("FlippedClassroom", "view").get("vid"));
		// The view answer has no posts key, and the detail must still render its header rows.
		assertTrue(rowTexts(detail, R.id.list_view).containsAll(Arrays.asList("小数的认识", "钱老师", "10:00")));
	}

	/**
	 * Per-grade courses. subscribe 1 marks 数学 as taken, so only 语文 (id 8) and 英语 (id 9) are
	 * offered for application.
	 */
	static final String COURSES = "{\"result\":true,\"message\":[{\"id\":7,\"name\":\"数学\",\"subscribe\":1},{\"id\":8,\"name\":\"语文\",\"subscribe\":0},{\"id\":9,\"name\":\"英语\",\"subscribe\":0}]}";

	@Test
	public void applyForCourses() {
		OverturnSchoolActivity flipped = flipped();
		server.answer("FlippedClassroom", "schools", "{\"result\":true,\"message\":[{\"id\":3,\"name\":\"实验小学\",\"logo\":\"\",\"intro\":\"\"}]}");
		server.answer("FlippedClassroom", "grades", "{\"result\":true,\"message\":[{\"id\":2,\"name\":\"二年级\"}]}");
		server.answer("FlippedClassroom", "courses", COURSES);
		InvertedGradesActivity grades = clickRow(click(flipped, R.id.sub_title_bar_ll_right), R.id.lv_schools, 0);
		InvertedCoursesActivity courses = clickRow(grades, R.id.list_view, 0);
		awaitNew("FlippedClassroom", "courses");
		UnSubscribedCoursesActivity choose = click(courses, R.id.sub_title_bar_ll_right);
		// Only courses with subscribe 0 are listed.
		assertTrue(rowTexts(choose, R.id.list_view).containsAll(Arrays.asList("语文", "英语")));
		assertFalse(rowTexts(choose, R.id.list_view).contains("数学"));
		clickRow(choose, R.id.list_view, 0, false);
		clickRow(choose, R.id.list_view, 1, false);
		server.answer("School", "profile", "{\"result\":true,\"message\":{\"id\":3,\"name\":\"实验小学\",\"logo\":\"\",\"intro\":\"\"}}");
		SubscribeCourseActivity form = click(choose, R.id.sub_title_bar_ll_right);
		// The form loads the school profile by sid 3, the school picked earlier.
		assertEquals("3", awaitNew("School", "profile").get("sid"));
		// The picked course names are joined with a comma for display.
		assertTrue(shownTexts(form).contains("语文,英语"));
		((EditText) form.findViewById(R.id.et_contact)).setText("1380013");
		((EditText) form.findViewById(R.id.et_reason)).setText("想让孩子预习");
		form.findViewById(R.id.btn_done).performClick();
		idleFor(300);
		// A seven-digit contact is turned down before any request is made, so no subscribe request
		// exists.
		assertNull(server.lastRequest("FlippedClassroom", "subscribe"));
		server.answer("FlippedClassroom", "subscribe", "{\"result\":true,\"message\":\"申请已提交\"}");
		((EditText) form.findViewById(R.id.et_contact)).setText("13800138000");
		form.findViewById(R.id.btn_done).performClick();
		Map<String, String> apply = awaitNew("FlippedClassroom", "subscribe");
		// The course ids of the two picked rows are joined in pick order: 8, then 9.
		assertEquals("8,9", apply.get("course"));
		assertEquals("13800138000", apply.get("mobile"));
		assertEquals("想让孩子预习", apply.get("reason"));
		// The grade id 2 is carried over from the grade screen.
		assertEquals("2", apply.get("grade"));
		assertTrue(shownDialogTexts().contains("申请已提交"));
		clickDialog(R.id.btn_left);
		// Confirming the success dialog goes back to the subscribed-subjects screen.
		assertEquals(OverturnSchoolActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}
}
