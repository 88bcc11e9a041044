/*
 * Lists the threads the signed-in user started or replied to, chosen by the subview extra, and
 * lets them delete their own. onCreate builds the list, dialogs and controller, then loads from
 * offset zero. Listener and callback classes in this package read and write its package-private
 * fields, such as forumsList, adapter, pendingTid and pendingPosition, to page, refresh and
 * delete. Other screens learn of deletions through the actionDelete local broadcast.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.MyForumsAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.util.ArrayList;

public class MyForumsListActivity extends BaseActivity {

	/**
	 * Local broadcast action sent after a thread is deleted here.
	 */
	public static String actionDelete = "MyForumsListDel";

	Context context;
	ArrayList<ForumsListEntity> forumsList;
	XListView listView;
	RelativeLayout loadingView;
	MyForumsAdapter adapter;
	String forumsTitle;

	Dialog loadingDialog;
	Dialog deleteDialog;

	ForumsController forumsController;
	private String subview; // 传me请求自己发的帖子（我发起的） ，传post请求自己回复的帖子（我回应的）
	/**
	 * True for any subview other than "me", null included, and passed to the adapter.
	 */
	boolean isOthersView = false;

	private AdapterView.OnItemClickListener itemClickListener = new ForumsListItemClickListener(this);
	private AdapterView.OnItemLongClickListener itemLongClickListener = new ForumsListItemLongClickListener(this);
	/**
	 * Row index and thread id chosen by a long press, used when the delete request is answered.
	 */
	int pendingPosition;
	long pendingTid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		View layout = LayoutInflater.from(this).inflate(R.layout.activity_my_forums_list, null);
		setContentView(layout);

		forumsController = new ForumsController();

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		subview = intent.getStringExtra("subview");
		forumsTitle = intent.getStringExtra("forumsTitle");
		isOthersView = !"me".equals(subview);

		updateSubTitleBar(title, -1, null);

		// The report code depends on which of the two lists is shown.
		if (isOthersView) {
			UsageReporter.getInstance().report(5003);
		} else {
			UsageReporter.getInstance().report(5002);
		}

		listView = (XListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(itemClickListener);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new ForumsListRefreshListener(this));
		listView.setHeaderBackgroundResource(R.drawable.bg_main_common);

		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		listView.setOnItemLongClickListener(itemLongClickListener);

		deleteDialog = CustomDialogs.createCommonDialog(this, getString(R.string.tip_del_forum), getString(R.string.ok),
				getString(R.string.cancel), new ForumsDeleteDialogClickListener(this));
		loadingDialog = CustomDialogs.createLoadingDialog(this);
		// Created up front and hidden, so that delete requests can show it later.
		loadingDialog.hide();

		loadingView.setVisibility(View.VISIBLE);

		loadForums(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		forumsController = null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful result from a screen started here reloads the list from the start.
		if (resultCode == Activity.RESULT_OK) {
			loadingView.setVisibility(View.VISIBLE);
			loadForums(0);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	final void loadForums(int start) {
		// The page size comes from a string resource and must parse as an integer, or
		// Integer.valueOf throws NumberFormatException.
		int size = Integer.valueOf(getString(R.string.size));
		// The start offset doubles as the callback's page flag: zero replaces the list and any
		// other value appends to it.
		forumsController.loadClassForums(AppConfig.appCode, subview, start, size, new ForumsListLoadCallback(this, start));
	}

}
