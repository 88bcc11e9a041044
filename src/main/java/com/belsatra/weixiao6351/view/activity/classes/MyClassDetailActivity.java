/*
 * Hosts the class detail screen by handing its root view to a MyClassDetailView. That view is set
 * up and loaded in onCreate, refreshed in onResume and released in onDestroy. Activity results
 * either mark this screen's result as OK and reload the detail, or close the screen with TYPE_JOIN
 * 1 so that JoinClassListActivity reloads its list and stays open.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.fragment.MyClassDetailView;

public class MyClassDetailActivity extends BaseActivity {
	/**title*/
	private String className;
	/**班级ID*/
	private long classId;
	private MyClassDetailView detailFragment;
	private View rootView;
	private int classesPosition;
	/**是否已加入*/
	private boolean joined;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Code 1000 sets RESULT_OK and falls through to the reload. Code 1003 returns before
			// reloading because the screen is closing. Any other OK result only reloads.
			if (requestCode == 1000) {
				this.setResult(RESULT_OK);
			} else if(requestCode == 1003) {
				Intent intent = new Intent();
				intent.putExtra("TYPE_JOIN", 1);
				this.setResult(RESULT_OK, intent);
				this.finish();
				return;
			}
			detailFragment.loadData(false);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(this);
		rootView = inflater.inflate(R.layout.activity_my_class_detail, null);
		setContentView(rootView);
		
		Intent intent = getIntent();
		className = intent.getStringExtra("className");
		classId = intent.getLongExtra("cid", -1);
		classesPosition = getIntent().getIntExtra("classesPosition", -1);
		joined = getIntent().getBooleanExtra("joined", false);
		// Joined and not-joined views report different usage event codes.
		if (joined) {
			UsageReporter.getInstance().report(8005);
		} else {
			UsageReporter.getInstance().report(8003);
		}
		
		// The view is given its root view, then the class data, then builds its views, and only
		// then loads data.
		detailFragment = new MyClassDetailView();
		detailFragment.setContentView(rootView);
		detailFragment.initForJoinedClass(this, classId, className, classesPosition, joined);
		detailFragment.initViews();
		detailFragment.loadData(false);
	}

	@Override
	protected void onDestroy() {
		if (detailFragment != null) {
			detailFragment.release();							
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		// Refreshes the detail list before super.onResume when returning from another screen.
		if (detailFragment != null)
			detailFragment.refreshAdapter();
		super.onResume();
	}	

}
