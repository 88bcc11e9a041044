/*
 * Lists the student spaces of one class, taken from the "cid" extra. onCreate asks
 * GrowthController.requestCloseSpace for the grouped lists with a SpaceListLoadCallback built on
 * this activity. showSpaceList flattens spaceLists into studentSpaces and hands them to the
 * adapter. A SpaceListItemClickListener on the list handles taps.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.model.jentity.SpaceListEntity;
import com.belsatra.weixiao6351.model.jentity.StudentSpaceEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.StudentSpaceAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class SpaceListActivity extends BaseActivity {
	StudentSpaceAdapter spaceListAdapter;
	private GrowthController growthService;
	ArrayList<StudentSpaceEntity> studentSpaces;
	long classId;
	ArrayList<SpaceListEntity> spaceLists;
	RelativeLayout loadingView;
	ListView listView;
	private AdapterView.OnItemClickListener itemClickListener = new SpaceListItemClickListener(this);

	static void showSpaceList(SpaceListActivity activity) {
		// flatten the spaces of all groups into one list
		activity.studentSpaces = new ArrayList<>();
		Iterator<SpaceListEntity> iterator = activity.spaceLists.iterator();
		while (iterator.hasNext()) {
			for (StudentSpaceEntity entity : iterator.next().list) {
				activity.studentSpaces.add(entity);
			}
		}
		// The adapter is created and attached on the first call only, and reused by later calls.
		if (activity.spaceListAdapter == null) {
			activity.spaceListAdapter = new StudentSpaceAdapter(activity);
			activity.listView.setAdapter(activity.spaceListAdapter);
		}
		activity.spaceListAdapter.setSpaces(activity.studentSpaces);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_space_list);
		// The screen title comes straight from the "title" extra.
		updateSubTitleBar(getIntent().getStringExtra("title"), -1, null);

		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		listView = (ListView) findViewById(R.id.lv_list);
		listView.setOnItemClickListener(itemClickListener);

		classId = getIntent().getLongExtra("cid", 0);

		growthService = new GrowthController();
		growthService.requestCloseSpace(classId, new SpaceListLoadCallback(this));

		UsageReporter.getInstance();
		UsageReporter.report(23026);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Drops the controller reference once the activity is destroyed.
		growthService = null;
	}

}
