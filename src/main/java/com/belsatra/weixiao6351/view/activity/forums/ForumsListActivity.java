/*
 * Lists the threads of one forum section in a pull-to-refresh list, with a header showing the
 * user's thread and reply counts. onCreate picks the section id and asks ForumsController for page
 * 0, passing a ForumsLoadCallback that holds this activity and the page index. showForums takes a
 * loaded entity, replaces or extends forumsList and its adapter, and toggles the empty-tips view.
 * A local broadcast receiver for refresh, send and delete actions is registered in onCreate and
 * unregistered in onDestroy. Taps, long presses, tab clicks and the delete dialog are handled by
 * separate listener classes that hold this activity.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.model.jentity.ForumsEntity;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ForumsListAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ForumsListActivity extends BaseActivity {

	/**
	 * Count labels inside the header view. They are bound even when that header is never attached
	 * to the list.
	 */
	TextView threadCountView;
	TextView replyCountView;

	RelativeLayout loadingLayout;
	XListView listView;	
	ForumsListAdapter adapter;
	ForumsController forumsApi;
	ArrayList<ForumsListEntity> forumsList;
	
	boolean subordinate;//判断是否是从班级进入的标记。

	/**
	 * Sent with every load: the intent's sid when subordinate, otherwise AppConfig.appCode.
	 */
	String forumSid;//论坛id,不是论坛帖子id
	Context context;
	Dialog deleteDialog;
	
	String title;

	long selectedId;
	
	/**
	 * 当前查看条目的位置
	 */
	int pageSelectItem;
	
	/**
	 * 分区帖子的总数数量
	 */
	int threadCount;
	
	/**
	 * 发起/回应点击监听器
	 */
	private View.OnClickListener clickListener = new ForumsTabClickListener(this);
	

	
	/**
	 * 加载对话框
	 */
	Dialog loadingDialog;

	
	/**
	 * 长按事件
	 */
	AdapterView.OnItemLongClickListener longClickListener = new ForumsItemLongClickListener(this);

	/**
	 * 短按事件
	 */
	AdapterView.OnItemClickListener itemClickListener = new ForumsItemClickListener(this);

	/**
	 * 获取最新数据的广播
	 */
	private BroadcastReceiver refreshReceiver = new ForumsRefreshReceiver(this);
	

	final void loadForums(int pageIndex) {
		// Page size is parsed from a string resource on each call; the second argument to
		// loadClassForums is always null here.
		final int size = Integer.valueOf(getString(R.string.size));
		forumsApi.loadClassForums(
				forumSid,
				null,
				pageIndex,
				size,
				new ForumsLoadCallback(
					this,
					pageIndex
		));
	}
	
	/**
	 * entity is used at once, so it must be non-null. Page 0 replaces the list and adapter; later
	 * pages append, and an empty or null page adds nothing but shows add_list_empty. With 10 rows
	 * loaded and an empty page 2, the list keeps 10 rows and the toast appears.
	 */
	void showForums(ForumsEntity entity, int pageIndex) {
		threadCount = entity.mythreads;
		threadCountView.setText("" + threadCount);
		replyCountView.setText("" + entity.myposts);
		if (pageIndex == 0) {
			forumsList = entity.list;
			adapter = new ForumsListAdapter(forumsList, context);
			listView.setAdapter(adapter);
			if (forumsList == null || forumsList.size() == 0) {
				ToastUtils.showToast(getString(R.string.load_list_empty));
			}
		} else {
			ArrayList<ForumsListEntity> list = entity.list;
			if (forumsList != null && adapter != null) {
				if (list != null) {
					forumsList.addAll(list);
				}
				adapter.setForums(forumsList);
				adapter.notifyDataSetChanged();
			} else {
				forumsList = list;
				adapter = new ForumsListAdapter(forumsList, context);
				listView.setAdapter(adapter);
			}
			if (list == null || list.size() == 0) {
				ToastUtils.showToast(getString(R.string.add_list_empty));
			}
		}
		// The tips view follows the whole list, not just the page that was loaded.
		if (forumsList != null && forumsList.size() != 0) {
			hideTipsView();
		} else {
			showTipsView(false, true, getString(R.string.tips_class_thread));
		}
	}
	
	/**
	 * Stops both indicators and stamps the time in the configuration locale, then runs the same
	 * empty-list check as showForums.
	 */
	void onLoadComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
		String time = new SimpleDateFormat("MM-dd HH:mm", getResources().getConfiguration().locale)
				.format(new Date());
		listView.setRefreshTime(time);
		if (forumsList != null && forumsList.size() != 0) {
			hideTipsView();
		} else {
			showTipsView(false, true, getString(R.string.tips_class_thread));
		}
	}
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any child that returns RESULT_OK, whatever its requestCode, reloads the list from page
		// 0.
		if (resultCode == RESULT_OK) {
			loadingLayout.setVisibility(View.VISIBLE);
			loadForums(0);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		View contentView = LayoutInflater.from(this)
				.inflate(R.layout.activity_forums_list, null);
		setContentView(contentView);
		forumsApi = new ForumsController();
		
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		subordinate = intent.getBooleanExtra("isSubordinate", false);
		if(subordinate){
			forumSid = intent.getStringExtra("sid");
		}else{
			forumSid = AppConfig.appCode;
		}

		// 根据用户角色，判断是否显示编辑按钮
		if(AppNavigator.hasPower()){
			updateSubTitleBar(title, R.drawable.icon_edit_forums, new ForumsSendClickListener(this));
		}else{
			updateSubTitleBar(title, -1, null);
		}
		if(subordinate){//如果是从班级进入查看管理员的帖子，隐藏发贴按钮
			// This runs after the hasPower branch and overwrites the title bar without the edit
			// button, so a subordinate entry never shows it.
			updateSubTitleBar(title, -1, null);
		}
		listView = (XListView)findViewById(R.id.list_view);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(longClickListener);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new ForumsListRefreshListener2(this));

		loadingLayout = (RelativeLayout)findViewById(R.id.rl_loading);
		
		View topView = getLayoutInflater().inflate(R.layout.layout_forums_list_top, null);
		this.threadCountView = (TextView)topView.findViewById(R.id.tv_faqi_count);
		this.replyCountView = (TextView)topView.findViewById(R.id.tv_huiying_count);

		
		
		TextView name = (TextView)topView.findViewById(R.id.tv_name);		
		
			name.setText(AppNavigator.getUserTypeLabel());
		topView.findViewById(R.id.ll_faqi).setOnClickListener(clickListener);
		topView.findViewById(R.id.ll_huiying).setOnClickListener(clickListener);
		
		NetworkImageView avatarView = (NetworkImageView)topView.findViewById(R.id.iv_avatar);
		
		AppNavigator.loadDefaultAvatar(avatarView);
		
		// The header with counts and tabs is attached only for the non-subordinate path, yet
		// showForums still writes to its count views.
		if(!subordinate){
			listView.addHeaderView(topView);	
		}
			
		loadingDialog = CustomDialogs.createLoadingDialog(this);
		// Created now but kept hidden for later use.
		loadingDialog.hide();
		loadingLayout.setVisibility(View.VISIBLE);
		this.loadForums(0);
		
		// The receiver listens for three actions, one defined by MyForumsListActivity; onDestroy
		// must unregister this same instance.
		IntentFilter filter = new IntentFilter("action_refresh_reply");
		filter.addAction("action_refresh_send");
		filter.addAction(MyForumsListActivity.actionDelete);
		LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filter);
		// The delete confirmation is built once and reused; its buttons go to
		// ForumsDeleteDialogListener.
		deleteDialog = CustomDialogs.createCommonDialog(
				this,
				this.getString(R.string.tip_del_forum),
				this.getString(R.string.ok),
				this.getString(R.string.cancel),
				new ForumsDeleteDialogListener(this));
		if(subordinate){
			//添加统计
			UsageReporter.getInstance().report(18005);
		}else{
			//添加统计
			UsageReporter.getInstance().report(5001);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(this.refreshReceiver);
		this.forumsApi = null;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	

}
