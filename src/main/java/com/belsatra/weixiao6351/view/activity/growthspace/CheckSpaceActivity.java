/*
 * Shows a list titled from the "name" extra, whose rows all come from a CheckSpaceAdapter built
 * with the class id and number read from the intent.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.os.Bundle;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.CheckSpaceAdapter;

public class CheckSpaceActivity extends BaseActivity {

	private long classId, number;
	private ListView listView;
	private CheckSpaceAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_space);
		updateSubTitleBar(getIntent().getStringExtra("name"), -1, null);

		classId = getIntent().getLongExtra("cid", 0);
		number = getIntent().getLongExtra("number", 0);
		listView = (ListView) findViewById(R.id.lv_list);
		// The adapter gets this activity together with both ids, which default to 0 when the
		// extras are missing.
		adapter = new CheckSpaceAdapter(CheckSpaceActivity.this, classId, number);
		listView.setAdapter(adapter);
	}

}
