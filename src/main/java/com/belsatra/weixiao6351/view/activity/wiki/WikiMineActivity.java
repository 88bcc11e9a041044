/*
 * Shows the user's personal wiki page: the menu labels come from a teacher or student string array
 * chosen by AppNavigator.isTeacherRole(). loadHome sends the stored subscribed-last value to
 * getWikiDetailById and hands the result to MineHomeCallback. Row taps go to
 * MineItemClickListener. When request 0 returns, the page reloads and reports RESULT_OK to its
 * caller, which lets WikiMainActivity refresh.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.MyWikiHomeEntity;
import com.belsatra.weixiao6351.view.adapter.WikiHomeAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class WikiMineActivity extends BaseActivity {

	/** 文本化数据 */
	public String[] menuItems = null;
	ListView listView;
	WikiHomeAdapter adapter;
	MyWikiHomeEntity homeEntity;

	/**
	 * 加载个人中心的首页数据
	 */
	private void loadHome() {
		long last = PreferenceStore.getInstance().getMySubscribedLast();
		WikiController.getInstance().getWikiDetailById(last, new MineHomeCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code for request 0 reloads the page and sets RESULT_OK for the caller.
		if (requestCode == 0) {
			loadHome();
			setResult(RESULT_OK);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance().report(6020);
		setContentView(R.layout.activity_my_wiki);

		String title = this.getIntent().getStringExtra("title");
		updateSubTitleBar(title, -1, null);

		listView = (ListView) this.findViewById(R.id.lv_my_wiki);

		if (AppNavigator.isTeacherRole()) {
			menuItems = getResources().getStringArray(R.array.my_wiki_list_teacher);
		} else {
			menuItems = getResources().getStringArray(R.array.my_wiki_list_student);
		}

		loadHome();
		// The listener field is set when the activity is constructed, so it is not null when
		// attached here.
		listView.setOnItemClickListener(itemClickListener);
	}

	private AdapterView.OnItemClickListener itemClickListener = new MineItemClickListener(this);
}
