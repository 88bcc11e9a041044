/*
 * Exercises the body-record screens of the growth space for a parent whose space is open.
 * openSpace queues the mine and trialNote answers and opens the home. Each test then taps into
 * 身体档案 and follows the add, history, detail, edit and chart screens. Screens opened earlier stay
 * live, so after an edit the test checks that the detail and the list each reload from answers
 * queued before the save. RECORD is one record whose numbers are patched by string replace to make
 * variants.
 */
package com.belsatra.weixiao6351.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.circle.ModuleTestCase;
import com.belsatra.weixiao6351.view.activity.growthspace.GrowthMainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

public class BodyJobsTest extends ModuleTestCase {

	/**
	 * One record with pid 51. Replacing 140 changes the height, and replacing 51 makes a second
	 * record with pid 50; no other field contains those digits.
	 */
	static final String RECORD = "{\"pid\":51,\"dateline\":1700000000,\"height\":\"140\",\"weight\":\"35\",\"vision\":{\"left\":\"5.0\",\"right\":\"4.9\"},\"note\":\"体检\",\"pics\":[],\"comments\":{\"list\":[]}}";

	GrowthMainActivity openSpace() {
		server.answer("GrowingSpace", "mine", "{\"result\":true,\"message\":{\"profile\":{\"uid\":9001},\"exam\":{},"
				+ "\"space\":{\"status\":1,\"content\":\"已开通\",\"url\":{\"help\":\"\"}}}}");
		server.answer("GrowingSpace", "trialNote", "{\"result\":true,\"message\":{\"note\":\"\"}}");
		GrowthMainActivity home = openModule(301, 6, "李家长", 26);
		awaitNew("GrowingSpace", "mine");
		return home;
	}

	@Test
	public void bodyRecordsAddEditListDetailAndCharts() {
		GrowthMainActivity home = openSpace();
		// condition feeds the summary on the record screen, and the four values checked below come
		// from it.
		server.answer("Physical", "index", "{\"result\":true,\"message\":{\"condition\":" + RECORD
				+ ",\"score\":{\"pid\":0},\"profile\":{\"uid\":9001,\"number\":9001}}}");
		clickText(home, "身体档案");
		Activity main = next(home);
		awaitNew("Physical", "index");
		assertTrue(shownTexts(main).toString(), shownTexts(main).containsAll(Arrays.asList("140", "35", "5.0", "4.9")));

		// a new record
		main.findViewById(R.id.btn_add).performClick();
		Activity add = next(main);
		((EditText) add.findViewById(R.id.et_height)).setText("142");
		((EditText) add.findViewById(R.id.et_weight)).setText("36");
		server.answer("Physical", "addCondition", "{\"result\":true,\"message\":\"保存成功\"}");
		// The reload that follows the save is queued together with the save, so the summary shows
		// 142 once index is asked again.
		server.answer("Physical", "index", "{\"result\":true,\"message\":{\"condition\":" + RECORD.replace("140", "142")
				+ ",\"score\":{\"pid\":0},\"profile\":{\"uid\":9001,\"number\":9001}}}");
		add.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> saved = awaitNew("Physical", "addCondition");
		assertEquals("142", saved.get("height"));
		assertEquals("36", saved.get("weight"));
		awaitNew("Physical", "index");
		// A successful save closes the add screen.
		assertTrue(add.isFinishing());
		assertTrue(shownTexts(main).contains("142"));

		// the records, one record, editing it
		server.answer("Physical", "conditions", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[" + RECORD.replace("140", "142") + "," + RECORD.replace("51", "50") + "]}}");
		main.findViewById(R.id.ll_body_history).performClick();
		Activity list = next(main);
		awaitNew("Physical", "conditions");
		assertTrue(shownTexts(list).toString(), shownTexts(list).containsAll(Arrays.asList("142", "140")));
		ListView rows = (ListView) list.findViewById(R.id.lv_list);
		// Skips the header rows and takes the second record, the pid-50 copy that still has height
		// 140.
		int row = rows.getHeaderViewsCount() + 1;
		server.answer("Physical", "condition", "{\"result\":true,\"message\":" + RECORD.replace("51", "50") + "}");
		rows.performItemClick(rows.getChildAt(row), row, rows.getItemIdAtPosition(row));
		Activity detail = next(list);
		// The pid is trimmed before comparing, so padding around it does not fail the check.
		assertEquals("50", awaitNew("Physical", "condition").get("pid").trim());
		assertTrue(shownTexts(detail).toString(), shownTexts(detail).containsAll(Arrays.asList("140", "体检")));
		detail.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Activity edit = next(detail);
		EditText height = (EditText) edit.findViewById(R.id.et_height);
		// The edit screen starts prefilled from the record shown in the detail.
		assertEquals("140", height.getText().toString());
		height.setText("141");
		// Three answers are queued before saving: the edit itself, then the detail reload and the
		// list reload that follow it, in the order they are awaited.
		server.answer("Physical", "editCondition", "{\"result\":true,\"message\":\"保存成功\"}");
		server.answer("Physical", "condition", "{\"result\":true,\"message\":" + RECORD.replace("51", "50").replace("140", "141") + "}");
		server.answer("Physical", "conditions", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[" + RECORD.replace("140", "142") + "," + RECORD.replace("51", "50").replace("140", "141") + "]}}");
		edit.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> edited = awaitNew("Physical", "editCondition");
		// The edit names the record by pid 50 and sends the new height.
		assertEquals("50", edited.get("pid"));
		assertEquals("141", edited.get("height"));
		assertTrue(edit.isFinishing());
		awaitNew("Physical", "condition");
		assertTrue(shownTexts(detail).toString(), shownTexts(detail).contains("141"));
		awaitNew("Physical", "conditions");
		assertTrue(shownTexts(list).contains("141"));

		// the charts
		String chartJson = "{\"result\":true,\"message\":[{\"title\":\"身高\",\"unit\":\"cm\",\"min\":100,\"max\":180,\"data\":[{\"x\":\"2023-11\",\"y\":142}]}]}";
		server.answer("Physical", "conditionTendencyChart", chartJson);
		main.findViewById(R.id.ll_body_chart).performClick();
		Activity chart = next(main);
		awaitNew("Physical", "conditionTendencyChart");
		assertTrue(shownTexts(chart).toString(), shownTexts(chart).containsAll(Arrays.asList("身高", "cm")));
		server.answer("Physical", "conditionCompareChart", chartJson.replace("身高", "身高对比"));
		main.findViewById(R.id.ll_body_compare).performClick();
		Activity compare = next(main);
		awaitNew("Physical", "conditionCompareChart");
		assertTrue(shownTexts(compare).toString(), shownTexts(compare).contains("身高对比"));
	}

	/** The records did not load: add, history and the record itself open nothing. */
	@Test
	public void tapsBeforeTheRecordsLoadOpenNothing() {
		GrowthMainActivity home = openSpace();
		clickText(home, "身体档案");
		Activity main = next(home);
		// With no answer for index the record screen has no data, and each tap below must start
		// nothing.
		awaitNew("Physical", "index"); // not answered: the server refuses
		main.findViewById(R.id.btn_add).performClick();
		main.findViewById(R.id.ll_body_history).performClick();
		main.findViewById(R.id.ll_bg_body).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
