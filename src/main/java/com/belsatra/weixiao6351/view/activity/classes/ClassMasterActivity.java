/*
 * Shows the members of one class in a list and lets the user narrow it to everyone, teachers or
 * parents. onCreate reads the class id and starts loadMembers, which asks ClassController for
 * attendance with the stored user id and a callback. A loading overlay covers the list until
 * updateList turns the members list and the role field into the adapter's contents. The adapter is
 * built on the first call and refilled on later calls. A successful result with request code 0
 * only refilters by a new role. Any other successful result reloads from the server.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ClassMasterEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ClassMasterAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassMasterActivity extends BaseActivity {
	/**
	 * Class id from the "cid" extra, or -1 when it is absent. The attendance request and the
	 * adapter both use it.
	 */
	private long classId;
	private ListView memberListView;
	private ClassMasterAdapter adapter;

	RelativeLayout loadingLayout;
	private Context context;

	/**
	 * Full unfiltered member list. updateList reads it on every call and builds filtered copies
	 * from it, so it has to be filled before updateList runs.
	 */
	List<ClassMasterEntity> members = new ArrayList<ClassMasterEntity>();

	// role --- 0为全部显示，1为班级老师，2为班级家长
	int role = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;

		classId = getIntent().getLongExtra("cid", -1);
		setContentView(LayoutInflater.from(this).inflate(
				R.layout.activity_class_master, null));

		// 顶部按钮栏设置
		updateSubTitleTextBar(getString(R.string.class_master),
				getString(R.string.sift), filterClickListener);
		setRightTitleBarBtnVisable(View.GONE);

		memberListView = (ListView) findViewById(R.id.lv_members);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

		loadingLayout.setVisibility(View.VISIBLE);
		// 加载用户数据
		loadMembers();
	}

	/**
	 * This is a field initializer, so it runs at construction, before onCreate hands the listener
	 * to the title bar.
	 */
	private View.OnClickListener filterClickListener = new ClassMasterSiftClickListener(
			this);

	private void loadMembers() {
		long uid = PreferenceStore.getInstance().getUidLong();
		ClassController.getInstance().loadAttendance(classId, uid,
				new ClassMasterLoadCallback(this));
	}

	/**
	 * 更新已载入的数据，刷新ListView
	 */
	final void updateList() {
		setRightTitleBarBtnVisable(View.VISIBLE);
		// Role 0 gives the adapter the members list itself. Roles 1 and 2 give it a new filtered
		// list, so members keeps every entry for later role switches.
		if (role == 0) {
			loadingLayout.setVisibility(View.GONE);
			if (adapter == null) {
				adapter = new ClassMasterAdapter(members, classId, context);
				memberListView.setAdapter(adapter);
			} else {
				adapter.setMasters(members);
				adapter.notifyDataSetInvalidated();
			}
		} else {
			List<ClassMasterEntity> masters = new ArrayList<ClassMasterEntity>();
			if (role == 1) {
				UsageReporter.getInstance();
				UsageReporter.report(8009);
				if (members != null && !members.isEmpty()) {
					for (ClassMasterEntity entity : members) {
						// An entry with grade 3 is kept under role 1. An entry with grade -1 is
						// kept only under role 2.
						if (entity.grade != -1)
							masters.add(entity);
					}
				}
			} else if (role == 2) {
				UsageReporter.getInstance();
				UsageReporter.report(8010);
				if (members != null && !members.isEmpty()) {
					for (ClassMasterEntity entity : members) {
						if (entity.grade == -1)
							masters.add(entity);
					}
				}
			}
			loadingLayout.setVisibility(View.GONE);
			if (adapter == null) {
				adapter = new ClassMasterAdapter(masters, classId, context);
				memberListView.setAdapter(adapter);
			} else {
				adapter.setMasters(masters);
				adapter.notifyDataSetInvalidated();
			}
		}
	}

	@Override
	public void finish() {
		if (adapter != null && adapter.isRoleChanged())
			setResult(RESULT_OK);
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			loadingLayout.setVisibility(View.VISIBLE);
			setRightTitleBarBtnVisable(View.GONE);
			if (requestCode == 0) {
				if (data != null) {
					// If the extra is missing, role becomes -1. That matches neither filter in
					// updateList, so the list is shown empty.
					role = data.getIntExtra("role",
							-1);
					updateList();
				} else {
					loadingLayout.setVisibility(View.GONE);
					setRightTitleBarBtnVisable(View.VISIBLE);
				}
			} else {
				loadMembers();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
