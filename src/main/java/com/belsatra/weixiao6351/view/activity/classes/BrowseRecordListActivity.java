/*
 * Shows the browse records of one forum topic. The class and topic ids arrive as the cid and tid
 * extras, the loading overlay is shown, and a ForumsController request is started whose reply goes
 * to BrowseRecordLoadCallback; row taps go to BrowseRecordItemClickListener.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.model.jentity.BrowseRecordEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.BrowseRecordAdapter;

import java.util.ArrayList;

public class BrowseRecordListActivity extends BaseActivity {
	private long cid;
	private long tid;
	RelativeLayout loadingLayout;
	ListView listView;

	BrowseRecordAdapter adapter;
	private ForumsController forumController;

	ArrayList<BrowseRecordEntity> records = new ArrayList<BrowseRecordEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is shared with the class members screen, so the overlay and list are found
		// under rl_loading and lv_members.
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_manage_class_members, null);
		setContentView(view);

		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		loadingLayout.setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.lv_members);

		forumController = new ForumsController();

		Intent intent = getIntent();
		// A missing extra yields -1 for either id, and that value is sent to the request as is.
		cid = intent.getLongExtra("cid", -1);
		tid = intent.getLongExtra("tid", -1);

		updateSubTitleBar(getString(R.string.browse_record), -1, null);

		// The overlay is hidden right after inflating and shown again only here, just before the
		// request starts; nothing in this class hides it afterwards.
		loadingLayout.setVisibility(View.VISIBLE);
		forumController.loadForumsCount(cid, tid, new BrowseRecordLoadCallback(
				this));

		listView.setOnItemClickListener(new BrowseRecordItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		forumController = null;
	}

}
