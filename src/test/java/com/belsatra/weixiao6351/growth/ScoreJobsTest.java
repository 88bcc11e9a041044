/*
 * Follows a parent's exam scores from the growth space home. It covers the summary, all exams, one
 * exam with its comments, one subject's history, and the charts filtered to one subject. EXAM is
 * one exam with four subjects, reused as the home's latest exam, as the exam list entry and as the
 * detail. Every step queues its answer before the tap, then awaits the request to check the id
 * sent. The main score screen stays live, so the charts are opened from it after the deeper
 * screens.
 */
package com.belsatra.weixiao6351.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.circle.ModuleTestCase;
import com.belsatra.weixiao6351.view.activity.growthspace.GrowthMainActivity;

import org.junit.Test;

import java.util.Arrays;

public class ScoreJobsTest extends ModuleTestCase {

	/**
	 * Exam 41 with a total of 275.5 and four subjects. Subject index 1 is 数学, with id 2 and score
	 * 88.
	 */
	static final String EXAM = "{\"profile\":{\"id\":41,\"name\":\"期中考试\",\"score\":275.5,\"dateline\":1700000000},"
			+ "\"clazz\":{\"rank\":{\"val\":3,\"ord\":\"gt\"},\"avg\":250,\"max\":290},\"school\":{\"rank\":{\"val\":0}},"
			+ "\"courses\":[{\"id\":1,\"name\":\"语文\",\"score\":92},{\"id\":2,\"name\":\"数学\",\"score\":88},{\"id\":3,\"name\":\"化学\",\"score\":95.5},{\"id\":4,\"name\":\"物理\",\"score\":90}],\"comments\":{\"list\":[]}}";

	/** The growth space home of a parent whose space is open (status 1), with the latest exam. */
	GrowthMainActivity openSpace() {
		server.answer("GrowingSpace", "mine", "{\"result\":true,\"message\":{\"profile\":{\"uid\":9001},\"exam\":" + EXAM
				+ ",\"space\":{\"status\":1,\"content\":\"已开通\",\"url\":{\"help\":\"\"}}}}");
		server.answer("GrowingSpace", "trialNote", "{\"result\":true,\"message\":{\"note\":\"\"}}");
		GrowthMainActivity home = openModule(301, 6, "李家长", 26);
		awaitNew("GrowingSpace", "mine");
		return home;
	}

	/** All four subjects' cells lie wholly inside the grid, the second row too. */
	static void assertAllSubjectsShown(Activity screen) {
		GridView grid = (GridView) screen.findViewById(R.id.gv_scores);
		assertEquals(4, grid.getChildCount());
		// Exactly four children means every subject got a cell. The failure message shows the last
		// cell's bottom against the grid height.
		assertTrue(grid.getChildAt(3).getBottom() + " > " + grid.getHeight(), grid.getChildAt(3).getBottom() <= grid.getHeight());
	}

	@Test
	public void examScoresDetailCommentSingleAndChart() {
		GrowthMainActivity home = openSpace();
		assertTrue(shownTexts(home).toString(), shownTexts(home).containsAll(Arrays.asList("考试成绩", "期中考试", "275.5")));
		server.answer("GrowingSpace", "exam", "{\"result\":true,\"message\":{\"exam\":" + EXAM + "}}");
		clickText(home, "考试成绩");
		Activity main = next(home);
		awaitNew("GrowingSpace", "exam");
		assertTrue(shownTexts(main).toString(), shownTexts(main).containsAll(Arrays.asList("期中考试", "275.5", "语文", "92", "化学", "物理")));
		assertAllSubjectsShown(main);
		// the first visit's tip shows, and the scores keep their height
		assertEquals(View.VISIBLE, main.findViewById(R.id.rl_tip).getVisibility());
		assertTrue(main.findViewById(R.id.gv_scores).getHeight() > 0);

		// all exams, one exam's detail
		server.answer("GrowingSpace", "exams", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[" + EXAM + "]}}");
		main.findViewById(R.id.ll_total).performClick();
		Activity list = next(main);
		awaitNew("GrowingSpace", "exams");
		assertTrue(shownTexts(list).contains("期中考试"));
		// The detail answer adds one comment by replacing the empty comments list inside EXAM.
		server.answer("GrowingSpace", "exam", "{\"result\":true,\"message\":{\"status\":1,\"exam\":" + EXAM.replace("\"list\":[]",
				"\"list\":[{\"pid\":1,\"uid\":101,\"name\":\"王老师\",\"message\":\"进步很大\"}]") + "}}");
		ListView exams = (ListView) list.findViewById(R.id.lv_list);
		// The first data row after the headers is exam 41.
		int row = exams.getHeaderViewsCount();
		exams.performItemClick(exams.getChildAt(row), row, exams.getItemIdAtPosition(row));
		Activity detail = next(list);
		assertEquals("41", awaitNew("GrowingSpace", "exam").get("exam"));
		// Comments are shown as name, colon, message.
		assertTrue(shownTexts(detail).toString(), shownTexts(detail).containsAll(Arrays.asList("期中考试", "数学", "88", "化学", "王老师:进步很大")));
		assertAllSubjectsShown(detail);

		// a comment on the exam
		server.answer("GrowingSpace", "comment", "{\"result\":true,\"message\":{\"pid\":2,\"uid\":301,\"name\":\"李家长\",\"message\":\"谢谢老师\"}}");
		((android.widget.EditText) detail.findViewById(R.id.et_reply)).setText("谢谢老师");
		detail.findViewById(R.id.btn_send).performClick();
		assertEquals("谢谢老师", awaitNew("GrowingSpace", "comment").get("message"));
		// The posted comment appears in the same format right after sending.
		assertTrue(shownTexts(detail).contains("李家长:谢谢老师"));

		// one subject's scores
		server.answer("GrowingSpace", "course", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[{\"profile\":{\"id\":41,\"name\":\"期中考试\",\"score\":88,\"dateline\":1700000000},"
				+ "\"clazz\":{\"rank\":{\"val\":5,\"ord\":\"eq\"},\"avg\":80,\"max\":99},\"school\":{\"rank\":{\"val\":0}}}]}}");
		GridView grid = (GridView) detail.findViewById(R.id.gv_scores);
		// Cell 1 is 数学, so course id 2 is sent.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Activity single = next(detail);
		assertEquals("2", awaitNew("GrowingSpace", "course").get("course"));
		// The subject screen titles itself with the subject name followed by 成绩.
		assertTrue(shownTexts(single).toString(), shownTexts(single).containsAll(Arrays.asList("数学成绩", "期中考试", "88")));

		// the charts, sifted to one subject
		server.answer("GrowingSpace", "scoreCharts", "{\"result\":true,\"message\":[{\"options\":{\"title\":\"总分走势\",\"x\":{\"min\":0,\"max\":1},\"y\":{\"min\":0,\"max\":300}},\"data\":[{\"x\":\"11-14\",\"y\":275.5}]}]}");
		// The chart is opened from the main score screen, which is still live.
		main.findViewById(R.id.ll_chart).performClick();
		Activity chart = next(main);
		awaitNew("GrowingSpace", "scoreCharts");
		assertTrue(shownTexts(chart).toString(), shownTexts(chart).contains("总分走势"));
		server.answer("GrowingSpace", "courses", "{\"result\":true,\"message\":[{\"id\":1,\"name\":\"语文\"},{\"id\":2,\"name\":\"数学\"}]}");
		chart.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Activity sift = next(chart);
		awaitNew("GrowingSpace", "courses");
		ListView courses = (ListView) sift.findViewById(R.id.lv_list);
		// Item 1 of the courses answer is 数学, with id 2.
		courses.performItemClick(courses.getChildAt(1), 1, 1);
		// Returning the pick to the chart makes it ask for scoreCharts again with that course, and
		// the title becomes 数学成绩走势.
		returnResult(sift, chart);
		assertEquals("2", awaitNew("GrowingSpace", "scoreCharts").get("course"));
		assertTrue(shownTexts(chart).contains("数学成绩走势"));
	}
}
