/*
 * Shows a class timetable as a grid, with the class name and term as the title. When the network
 * is available, onCreate asks ClassController for the data and passes a callback. Offline, it
 * reads a cached JSON string. If handleJson accepts that string, onCreate sets the title, the
 * optional help button and the grid directly; otherwise it shows an error tip. The static parsers
 * and showHint all read a top-level "message" object from the same response text. parseClassTable
 * lays lessons into a flat grid of 11 rows by 8 columns, parseTerm picks the term label, and
 * showHint may add a help button.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.NetworkUtils;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.controller.wiki.CacheManager;
import com.belsatra.weixiao6351.model.jentity.ClassTableEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ClassTableAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassTableActivity extends BaseActivity {
	private String title;
	private long classId;
	TextView titleView;
	String className;
	RelativeLayout loadingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance();
        UsageReporter.report(8026);
		setContentView(LayoutInflater.from(this).inflate(
				R.layout.activity_class_table, null));

		Intent i = getIntent();
		title = i.getStringExtra("title");
		classId = i.getLongExtra("cid", 0);
		className = i.getStringExtra("className");

		updateSubTitleBar(title, -1, null);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		titleView = (TextView) findViewById(R.id.tv_title);
		loadingLayout.setVisibility(View.VISIBLE);

		if (NetworkUtils.isNetworkAvailable(this)) {
			ClassController.getInstance().searchParenthoods(classId + "",
					new ClassTableLoadCallback(this));
		} else {
			// Offline, the overlay is removed at once, because the cache read returns its string
			// synchronously.
			loadingLayout.setVisibility(View.GONE);
			CacheManager manager = CacheManager.getInstance();
			String str = manager.loadJson(0, 8);

			boolean result = handleJson(str);
			if (result) {
				String term = parseTerm(str);
				titleView.setText(className + " " + term);
				showHint(str);
				ArrayList<ClassTableEntity> list = parseClassTable(str);
				ClassTableAdapter adapter = new ClassTableAdapter(this, list);
				GridView gridView = (GridView) findViewById(R.id.grid_view);
				gridView.setAdapter(adapter);
			} else {
				showTipsView(false, true, getString(R.string.network_or_server_error));
			}
		}
	}

	/**
	 * 服务器返回数据在此处解析
	 */
	public static ArrayList<ClassTableEntity> parseClassTable(String jsonStr) {
		// The 88 cells form 11 rows of 8 columns, where index = 8 * row + column. Every cell
		// starts as one shared blank entity, so a change to one blank cell shows in all of them.
		ArrayList<ClassTableEntity> list = new ArrayList<ClassTableEntity>();

		// 空白格共用同一个实体
		ClassTableEntity entity = new ClassTableEntity();
		for (int i = 0; i < 88; i++) {
			list.add(entity);
		}

		try {
			// Row 0, columns 1 to 7, get the weekday headers. Index 0 stays the blank corner.
			for (int i = 1; i < 8; i++) {
				entity = new ClassTableEntity();
				if (i == 1) {
					entity.subjectname = "周一";
				} else if (i == 2) {
					entity.subjectname = "周二";
				} else if (i == 3) {
					entity.subjectname = "周三";
				} else if (i == 4) {
					entity.subjectname = "周四";
				} else if (i == 5) {
					entity.subjectname = "周五";
				} else if (i == 6) {
					entity.subjectname = "周六";
				} else {
					entity.subjectname = "周日";
				}
				list.set(i, entity);
			}

			// Column 0 of rows 1 to 10 gets the lesson labels; for example, lesson 3 lands at
			// index 24.
			for (int i = 1; i < 11; i++) {
				entity = new ClassTableEntity();
				entity.subjectname = "第" + i + "课";
				list.set(i * 8, entity);
			}

			// Headers and labels are placed before the JSON is read, so a malformed response still
			// returns a labelled but empty grid.
			JSONObject object = new JSONObject(jsonStr);
			object = object.getJSONObject("message");
			JSONObject object2 = object.getJSONObject("kcbvalue");
			// kcbvalue maps day keys to lesson keys. Day "3", lesson "2" lands at 8 * 2 + 3 = 19,
			// which is row 2, column 3. Keys that are absent leave that cell blank.
			for (int j = 1; j < 9; j++) {
				if (object2.has(j + "")) {
					for (int k = 1; k < 11; k++) {
						JSONObject object3 = object2.getJSONObject(j + "");
						if (object3.has(k + "")) {
							JSONObject object4 = object3.getJSONObject(k + "");

							entity = new ClassTableEntity();
							entity.id = object4.getString("id");
							entity.classid = object4.getString("classid");
							entity.classname = object4.getString("classname");
							entity.location = object4.getString("location");
							entity.section = object4.getString("section");
							entity.subjectid = object4.getString("subjectid");
							entity.subjectname = object4
									.getString("subjectname");
							entity.term = object4.getString("term");
							entity.week = object4.getString("week");
							entity.year = object4.getString("year");

							list.set(8 * k + j, entity);

						}
					}
				}
			}

		} catch (Exception e) {
			LogUtils.d("Exception", e.toString());
		}

		return list;
	}

	public static String parseTerm(String jsonStr) {
		String str = "下学期";

		try {

			JSONObject obj = new JSONObject(jsonStr);
			JSONObject object = obj.getJSONObject("message");
			int t = object.getInt("term");

			// Term 1 gives the first-term label. Any other value, or a parse failure, keeps the
			// second-term default.
			if (1 == t) {
				str = "上学期";
			} else {
				str = "下学期";
			}

		} catch (Exception e) {
			LogUtils.d("Exception", e.toString());
		}

		return str;
	}

	/**
	 * 显示引导页面
	 */
	public final void showHint(String str) {
		try {
			JSONObject responseObj = new JSONObject(str);
			JSONObject messageObj = responseObj.getJSONObject("message");
			boolean hint = messageObj.getBoolean("hint");
			// Both keys have to be present. A missing one throws before hint is tested, and the
			// title bar stays unchanged.
			final String hintUrl = messageObj.getString("hintUrl");
			if (hint) {
				updateSubTitleBar(title, R.drawable.icon_question_mark, new ClassTableWebClickListener(this, hintUrl));
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
