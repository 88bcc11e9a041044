/*
 * Lists bureau departments loaded through BureauController and handles item taps in one of two
 * modes. With an "extra_msg" TMsg in the intent, the screen acts as a picker for message sending
 * and uses the send click listener. Without it, the screen acts as the address book and uses the
 * member click listener. BureauListLoadCallback is given the activity, and showDepartments fills
 * or refreshes the adapter. A RESULT_OK from a started screen is passed back to this screen's
 * caller and closes it.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.BureauController;
import com.belsatra.weixiao6351.model.jentity.BureauDepartmentEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.TMsg;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.BureauDepartmentAdapter;

import java.util.List;

public class BureauListActivity extends BaseActivity {
	/**
	 * Fields without private are open to the listener and callback classes of this package, which
	 * receive the activity.
	 */
	ListView								listView;
	RelativeLayout							loadingView;
	int										type;
	BureauDepartmentAdapter					adapter;
	List<BureauDepartmentEntity>			departments;
	private String							title;
	TMsg									msg;
	int										sendType;

	private OnItemClickListener				normalClickListener = new BureauListMemberClickListener(this);

	private OnItemClickListener				selectClickListener = new BureauListSendClickListener(this);

	// Shows the loaded departments, or the server's message / a network error
	@SuppressWarnings("unchecked")
	static void showDepartments(BureauListActivity activity, Object result) {
		if (result != null) {
			// A ResultEntity result only shows its message as a toast; the department list and
			// adapter are left unchanged.
			if (result instanceof ResultEntity) {
				ToastUtils.showToast(((ResultEntity) result).getMessage());
			} else {
				// Any other non-null result is treated as the department list through an unchecked
				// cast.
				activity.departments = (List<BureauDepartmentEntity>) result;
				// The adapter is created on the first list; later lists are set on the same
				// adapter, followed by a change notification.
				if (activity.adapter == null) {
					activity.adapter = new BureauDepartmentAdapter(activity.departments, activity);
					activity.listView.setAdapter(activity.adapter);
				} else {
					activity.adapter.setItems(activity.departments);
					activity.adapter.notifyDataSetChanged();
				}
			}
		} else {
			ToastUtils.showToast(activity.getString(R.string.network_or_server_error));
		}
		// The loading view is hidden on every outcome, including the error toasts.
		activity.loadingView.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK propagates to the caller and finishes this screen; other codes leave it
		// open.
		if (resultCode == RESULT_OK) {
			this.setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance();
		// Reports usage code 18002 each time the screen is created.
		UsageReporter.report(18002);
		setContentView(R.layout.activity_bureau_list);

		listView = (ListView) findViewById(R.id.lv_list);
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		loadingView.setVisibility(View.VISIBLE);
		type = getIntent().getIntExtra("type", 0);
		title = getIntent().getStringExtra("title");
		sendType = getIntent().getIntExtra("extra_send_type", 0);
		msg = (TMsg) getIntent().getSerializableExtra("extra_msg");

		if (msg != null) {// 消息发送
			// sendType 5 gives a title meaning "Select department". Any other value, including the
			// default 0, gives a title meaning "Select subordinate unit".
			if (sendType == 5) {
				title = "选择科室";
			} else {
				title = "选择下属单位";
			}
			listView.setOnItemClickListener(selectClickListener);
		} else {// 通讯录
			listView.setOnItemClickListener(normalClickListener);
		}
		updateSubTitleBar(title, -1, null);

		// The loading view made visible above is hidden only in showDepartments.
		BureauController.getInstance().loadDepartments(new BureauListLoadCallback(this));
	}

}
