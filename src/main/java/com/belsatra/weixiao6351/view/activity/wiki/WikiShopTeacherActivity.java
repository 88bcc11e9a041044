/*
 * Shows a teacher's content list under a header with a title and a description. onCreate builds
 * the list and header, reads the teacher and class ids from the intent, and asks WikiController
 * for the user state through ShopTeacherCallback. onTeacherLoaded fills the header and adapter
 * from a WikiShopTeacherEntity, or shows a tip for a ResultEntity or any other result. When a
 * child screen returns RESULT_OK, that result is passed back to the caller, a paid_class broadcast
 * is sent if a class id is known, and the screen closes.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiShopTeacherEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ShopTeacherAdapter;

public class WikiShopTeacherActivity extends BaseActivity {

	TextView titleView;
	TextView descriptionView;
	ListView teacherListView;
	RelativeLayout loadingView;

	/**
	 * Both ids come from intent extras and are 0 when absent. teacherId keys the state request,
	 * and classId keys the paid_class broadcast.
	 */
	long teacherId;
	private long classId;
	WikiShopTeacherEntity teacherEntity;
	ShopTeacherAdapter courseAdapter;

	private AdapterView.OnItemClickListener itemClickListener = new ShopTeacherItemClickListener(this);

	/**
	 * Only a WikiShopTeacherEntity fills the view. The loading overlay is hidden at the end for
	 * every kind of result, including null.
	 */
	static void onTeacherLoaded(WikiShopTeacherActivity activity, Object result) {
		if (result instanceof WikiShopTeacherEntity) {
			activity.teacherEntity = (WikiShopTeacherEntity) result;
			if (activity.teacherEntity != null) {
				activity.titleView.setText(activity.teacherEntity.teacher.title);
				activity.descriptionView.setText(activity.teacherEntity.teacher.description);
				activity.courseAdapter = new ShopTeacherAdapter(activity, activity.teacherEntity);
				activity.teacherListView.setAdapter(activity.courseAdapter);
				// An entity with no items still installs the adapter, but shows a fixed tip
				// instead of hiding it.
				if (activity.courseAdapter.getCount() == 0) {
					activity.showTipsView(false, true, "没有相关内容");
				} else {
					activity.hideTipsView();
				}
			}
		} else if (result instanceof ResultEntity) {
			activity.showTipsView(false, true, ((ResultEntity) result).getMessage());
		} else {
			activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
		}
		activity.loadingView.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code qualifies; other result codes leave this screen open.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			// A classId of 0 means no kid extra was given, so no paid_class broadcast is sent.
			if(classId!=0L){
				Intent intent = new Intent("paid_class");
				intent.putExtra("kid", classId);
				LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(WikiShopTeacherActivity.this);
				localBroadcastManager.sendBroadcast(intent);
			}
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wiki_shop_teacher);

		String name = getIntent().getStringExtra("title");
		// An empty or missing title extra falls back to a fixed default caption.
		updateSubTitleBar(StringUtils.isEmpty(name) ? "订购" : name, -1, null);

		teacherListView = (ListView) findViewById(R.id.lv_wiki);
		teacherListView.setOnItemClickListener(itemClickListener);
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

		View headerView = LayoutInflater.from(this).inflate(R.layout.header_wiki_shop_teacher, null);
		titleView = (TextView) headerView.findViewById(R.id.tv_title);
		descriptionView = (TextView) headerView.findViewById(R.id.tv_message);
		// The header becomes list position 0, so the positions the item click listener receives
		// are shifted by one.
		teacherListView.addHeaderView(headerView);

		teacherId = getIntent().getLongExtra("tid", 0l);
		classId = getIntent().getLongExtra("kid", 0l);
		// The request is sent after the header views are found, because onTeacherLoaded writes
		// straight into them.
		WikiController.getInstance().getWikiUserState(teacherId, new ShopTeacherCallback(this));
	}
}
