/*
 * Lets the user tick one or more subjects. onCreate sets the title from the intent, puts a save
 * button in the title bar and loads the choices through AccountController, with the reply going to
 * SetSubjectCallback. buildSelectedIds joins the ticked ids for sending and fills selectedCourses
 * with their names as a side effect, while countSelected counts the ticked entries.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.model.jentity.SubjectEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.SubjectAdapter;

import java.util.ArrayList;

/**
 * 设置科目
 */
public class SetSubjectActivity extends BaseActivity {

	ListView subjectList;
	RelativeLayout loadingLayout;
	ArrayList<SubjectEntity> subjects;
	SubjectAdapter adapter;
	Dialog dialog;
	String selectedCourses;// 已经选择的科目

	private View.OnClickListener saveClickListener = new SetSubjectClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener= new SubjectItemClickListener(this);

	// 拼接已选科目的 id（逗号分隔），同时把科目名写入 selectedCourses
	static String buildSelectedIds(SetSubjectActivity activity) {
		// Example: ticked subjects with ids 3 and 7 and courses Math and Art give "3,7" and
		// "Math,Art".
		String ids = "";
		activity.selectedCourses = "";
		for (SubjectEntity entity : activity.subjects) {
			if (entity.selected) {
				ids = ids + entity.id + ",";
				activity.selectedCourses = activity.selectedCourses + entity.course + ",";
			}
		}
		// Only a non-empty result has a trailing comma to drop. With nothing ticked, both values
		// stay empty strings.
		if (!ids.equals("")) {
			ids = ids.substring(0, ids.length() - 1);
			activity.selectedCourses = activity.selectedCourses.substring(0, activity.selectedCourses.length() - 1);
		}
		return ids;
	}

	/**
	 * Counts the entries flagged selected, so 0 means nothing is ticked. subjects must already be
	 * loaded.
	 */
	static int countSelected(SetSubjectActivity activity) {
		int count = 0;
		for (SubjectEntity entity : activity.subjects) {
			count = entity.selected ? count + 1 : count;
		}
		return count;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_subject);
		String title = getIntent().getStringExtra("title");
		updateSubTitleTextBar(title, getString(R.string.save), saveClickListener);
		subjectList = (ListView) findViewById(R.id.lv_list);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		subjectList.setOnItemClickListener(itemClickListener);
		// subjects is filled only once SetSubjectCallback handles the reply.
		AccountController.getInstance().loadSchools(new SetSubjectCallback(this));
	}

}
