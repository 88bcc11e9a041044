/*
 * Sets up the year filter screen. The loading panel shows while ClassController loads the user's
 * class status, with SiftClassesCallback receiving the answer and SiftClassesItemClickListener
 * handling taps on the list. The classes list, adapter and selectedGrade have package access so
 * those helpers can fill and read them.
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
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.GradeAdapter;

import java.util.List;

/**
 * Year filter for the class list. The "yeargrade" extra marks the current choice, and the picked
 * one goes back under the same key.
 */
public class SiftClassesActivity extends BaseActivity {

	RelativeLayout loadingLayout;

	ListView listView;

	List classes;

	GradeAdapter adapter;

	String selectedGrade;

	/**
	 * Created with the field, so it already exists when onCreate binds it to the list.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new SiftClassesItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sift_classes);

		updateSubTitleBar(getString(R.string.sift), -1, null);

		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		loadingLayout.setVisibility(View.VISIBLE);

		listView = (ListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(itemClickListener);

		// Null when the caller sent no current choice; it is only stored here for the helpers to
		// use.
		selectedGrade = getIntent().getStringExtra("yeargrade");

		// The request is made for the logged-in user's id, read from PreferenceStore.
		ClassController.getInstance().loadClassStatus(PreferenceStore.getInstance().getUidLong(), new SiftClassesCallback(this));
	}

}
