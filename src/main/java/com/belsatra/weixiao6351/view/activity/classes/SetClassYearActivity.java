/*
 * Lets the user choose a class start year from a list. onCreate puts a save button in the title
 * bar, shows the loading layout and reads cid and year from the intent. It then asks
 * ClassController.loadClassStatus for the current user, and SetClassYearCallback receives the
 * result. Row taps go to SetClassYearItemClickListener and the save press to
 * SetClassYearClickListener, which share the package-private fields here.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.YearGradeEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.YearGradeAdapter;

import java.util.List;

/**
 * Picks a class's start year (extras title, cid and year). Saving from the title bar returns
 * RESULT_OK to EditClassDetailActivity.
 */
public class SetClassYearActivity extends BaseActivity {

	ListView listView;

	List<YearGradeEntity> years;

	YearGradeAdapter yearGradeAdapter;

	String yearGrade;

	RelativeLayout loadingLayout;

	long classId;

	/**
	 * Created when the activity object is constructed, before onCreate runs.
	 */
	private View.OnClickListener saveClickListener = new SetClassYearClickListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new SetClassYearItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_class_year);

		String title = getIntent().getStringExtra("title");
		updateSubTitleTextBar(title, getString(R.string.save), saveClickListener);

		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		// Shown before the request starts, so the screen is not blank while data loads.
		loadingLayout.setVisibility(View.VISIBLE);

		listView = (ListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(itemClickListener);

		// Defaults to 0 when the extra is missing.
		classId = getIntent().getLongExtra("cid", 0);
		// Null when the extra is missing.
		yearGrade = getIntent().getStringExtra("year");

		// Sent last, after classId and yearGrade have been set.
		ClassController.getInstance().loadClassStatus(PreferenceStore.getInstance().getUidLong(), new SetClassYearCallback(this));
	}

}
