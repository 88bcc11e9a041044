/*
 * Lists contact groups loaded through BureauController and handles item taps in one of two modes.
 * With an "extra_msg" TMsg in the intent, the screen acts as a group picker for sending and uses
 * the send click listener. Without it, taps go to the member click listener.
 * BureauGroupLoadCallback is given the activity, and showGroups creates or refreshes the adapter
 * from a result. A RESULT_OK from any screen started here is passed back to this screen's caller
 * and closes it.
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
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.BureauController;
import com.belsatra.weixiao6351.model.jentity.ContactGroupEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.TMsg;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ContactGroupAdapter;

import java.util.List;

public class BureauGroupActivity extends BaseActivity {
	/**
	 * Fields without private are open to the listener and callback classes of this package, which
	 * receive the activity.
	 */
	ListView								listView;
	RelativeLayout							loadingView;
	int										type;
	int										sendType;
	ContactGroupAdapter						adapter;
	List<ContactGroupEntity>				groups;
	TMsg									msg;
	private String							title;

	/**
	 * Both listeners are built with the activity at construction, and onCreate attaches only one
	 * of them.
	 */
	private OnItemClickListener				normalClickListener	= new BureauGroupMemberClickListener(this);

	private OnItemClickListener				selectClickListener = new BureauGroupSendClickListener(this);

	// Shows the loaded groups, or the server's message / a network error
	@SuppressWarnings("unchecked")
	static void showGroups(BureauGroupActivity activity, Object result) {
		if (result != null) {
			// A ResultEntity result carries only a message, which is toasted while any current
			// list stays unchanged.
			if (result instanceof ResultEntity) {
				ToastUtils.showToast(((ResultEntity) result).getMessage());
			} else {
				// Any other non-null result is taken as the group list through an unchecked cast.
				activity.groups = (List<ContactGroupEntity>) result;
				// The adapter is created on the first list and reused afterwards; later lists
				// replace its groups and trigger a change notification.
				if (activity.adapter == null) {
					activity.adapter = new ContactGroupAdapter(activity.groups, activity);
					activity.listView.setAdapter(activity.adapter);
				} else {
					activity.adapter.setGroups(activity.groups);
					activity.adapter.notifyDataSetChanged();
				}
			}
		} else {
			ToastUtils.showToast(activity.getString(R.string.network_or_server_error));
		}
		// The loading view is hidden on every path, including both toasts.
		activity.loadingView.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK unwinds; other result codes leave this screen open with its list.
		if (resultCode == RESULT_OK) {
			this.setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bureau_list);

		listView = (ListView) findViewById(R.id.lv_list);
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		loadingView.setVisibility(View.VISIBLE);
		type = getIntent().getIntExtra("type", 0);
		title = getIntent().getStringExtra("title");
		sendType = getIntent().getIntExtra("extra_send_type", 0);
		msg = (TMsg) getIntent().getSerializableExtra("extra_msg");
		// Picker mode replaces any "title" extra with a fixed title meaning "Select group".
		if (msg != null) {
			title = "选择分组";
			listView.setOnItemClickListener(selectClickListener);
		} else {
			listView.setOnItemClickListener(normalClickListener);
		}
		updateSubTitleBar(title, -1, null);

		// The loading view shown above stays visible until showGroups runs for the result.
		BureauController.getInstance().loadGroups(new BureauGroupLoadCallback(this));
	}

}
