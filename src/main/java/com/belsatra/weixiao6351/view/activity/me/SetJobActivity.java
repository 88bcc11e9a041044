/*
 * Lets the user pick a job title. onCreate sets the title from the intent, puts a save button in
 * the title bar and asks AccountController for the list, with the reply going to FaceManager.
 * showTitles then fills a JobAdapter and remembers the selected entry. Item clicks and save clicks
 * go to SetJobItemClickListener and SetJobClickListener.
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
import com.belsatra.weixiao6351.model.jentity.TitleEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.JobAdapter;

import java.util.ArrayList;

/**
 * 设置职务界面
 */
public class SetJobActivity extends BaseActivity {

	ListView jobList;
	RelativeLayout loadingLayout;
	ArrayList<TitleEntity> titles;
	JobAdapter adapter;
	Dialog dialog = null;
	/**
	 * The first entry flagged as selected when showTitles last ran.
	 */
	TitleEntity selectedTitle;
	private View.OnClickListener saveClickListener = new SetJobClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new SetJobItemClickListener(this);

	// 显示职务列表并记录第一个已选中的职务
	static void showTitles(SetJobActivity activity) {
		// The adapter is made once and later calls only swap in the new titles.
		if (activity.adapter == null) {
			activity.adapter = new JobAdapter(activity);
		}
		activity.adapter.setTitles(activity.titles);
		activity.jobList.setAdapter(activity.adapter);
		// titles must be set before this call, since the loop reads it. If no entry is selected,
		// the earlier selectedTitle is kept.
		for (TitleEntity entity : activity.titles) {
			if (entity.selected) {
				activity.selectedTitle = entity;
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_job);
		String title = getIntent().getStringExtra("title");
		updateSubTitleTextBar(title, getString(R.string.save), saveClickListener);
		jobList = (ListView) findViewById(R.id.lv_list);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		jobList.setOnItemClickListener(itemClickListener);
		// The list stays empty until FaceManager handles the reply.
		AccountController.getInstance().loadClassList(new FaceManager(this));
	}

}
