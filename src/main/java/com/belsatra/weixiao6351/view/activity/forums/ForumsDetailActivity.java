/*
 * Shows one forum thread: a header holding the opening post (subject, time, text rendered in a
 * WebView, optional voice clip, author avatar) above a pull-to-refresh reply list, with a SendView
 * for writing replies. onCreate builds the header holder and asks ForumsController for page 0,
 * passing a ForumsReplyListLoadCallback that holds this activity and the page index. showReplies
 * takes a loaded entity and page index, copies the thread into topEntity, fills the header, and
 * either replaces or extends replyList and its adapter. Paging state lives in fields shared with
 * those callbacks, and replyListEntity, topEntity and tempList are carried across recreation
 * through the saved-state Bundle.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.WebViewUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyListEntity;
import com.belsatra.weixiao6351.model.jentity.ForumsTopEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ForumReplyAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.SendView;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ForumsDetailActivity extends BaseActivity {
	
	/**
	 * 回复列表
	 */
	ArrayList<ForumsReplyEntity> replyList;

	XListView listView;
	ForumReplyAdapter adapter;
	RelativeLayout loadingLayout;

	Dialog loadingDialog;	
	
	ForumsTopEntity topEntity;
	ForumsReplyListEntity replyListEntity;
	
	long forumsId;
	SendView sendView;
	
	private String sid;
	private View headerView;
	private ForumsReplyViewHolder headerHolder;
	
	ForumsController forumsApi;
	
	/**
	 * Holds posts.last from the latest rendered response; it is sent back with every request after
	 * page 0 and replaced by 0 for page 0.
	 */
	private int lastPage;
	
	/**
	 * Set from the intent's isSubordinate extra; when true the send view is hidden and onCreate
	 * reports a different usage code.
	 */
	boolean subordinate;

	/**
	 * Taken from sendView.getPlayer(), which is also what each adapter built in showReplies
	 * receives.
	 */
	VoicePlayer mediaHelper;
	
	/**
	 * 回帖的监听器
	 */
	private ResultCallback sendCallback = new ForumsReplySendCallback(this);
	
	/**
	 * 回复的临时列表
	 */
	ArrayList<ForumsReplyEntity> tempList = new ArrayList<ForumsReplyEntity>();
	
	/**
	 * 列表的排序方式
	 */
	boolean descOrder = false;

	/**
	 * Ends both the refresh and the load-more indicators, whichever was running, and stamps the
	 * list with the current time as month-day plus 24-hour time in the default locale.
	 */
	final void onRefreshComplete(){
		listView.stopRefresh();
		listView.stopLoadMore();
		String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
		listView.setRefreshTime(time);
	}
	
	final void loadReplies(int pageIndex) {
		// Page size is parsed from a string resource on each call; a non-numeric value would throw
		// NumberFormatException.
		final int size = Integer.valueOf(getString(R.string.size));
		// 已经加载过回复列表时，需要将这个值传给下一页
		int _lastPage = lastPage;
		// Page 0 is a fresh start, so the stored marker is dropped. With lastPage 40,
		// loadReplies(0) sends 0 and loadReplies(2) sends 40.
		if (pageIndex == 0) {
			_lastPage = 0;
		}
		
		// The callback is built with pageIndex, which is the second argument showReplies expects.
		forumsApi.loadForumsByClass(forumsId, sid, pageIndex, size, _lastPage,
				new ForumsReplyListLoadCallback(this, pageIndex));
	}
	
	/**
	 * Renders one loaded page and does nothing for a null entity. Page 0 replaces the list and
	 * adapter; any other page appends, or builds a new adapter when none exists yet.
	 */
	final void showReplies(ForumsReplyListEntity entity, int pageIndex) {
		if (entity != null) {

			// Order and last marker come from the replyListEntity field, not from entity, so that
			// field must already be non-null here. descOrder is true only for the exact string
			// desc.
			if (replyListEntity.order != null) {
				descOrder = replyListEntity.order.equals("desc");
			}
			if (replyListEntity.posts != null) {
				lastPage = replyListEntity.posts.last;
			}
			
				// Copies the thread into the shared topEntity, which the adapter also receives.
				// dateline is treated as seconds and multiplied by 1000L, so the result is a long
				// in milliseconds: 90 becomes 90000. posts.count goes through parseInt, so a
				// non-numeric count throws.
				if (topEntity != null) {
					ForumsTopEntity data = topEntity;
					data.uid = entity.thread.uid;
					data.content = entity.thread.message;
					data.subject = entity.thread.subject;
					data.time = DateUtils.formatTime(entity.thread.dateline * 1000L);
					data.name = entity.thread.username;
					data.replynum = entity.thread.replynum;
					data.pic = entity.thread.pic;
					data.pics = entity.thread.pics;
					data.count = Integer.parseInt(entity.posts.count);
				}

			// topEntity is used from here on without a check, so it must be non-null even when the
			// copy above was skipped.
			final ForumsTopEntity data = topEntity;
			headerHolder.nameView.setText(data.subject);
			headerHolder.timeView.setText(data.time);
			headerHolder.floorView.setText(data.content);
			WebViewUtils.loadContent(this, headerHolder.contentWebView, data.content, "" + data.tid, data.pics);

			final ForumsReplyViewHolder holder = headerHolder;
			// The voice row is shown only when pic ends in .amr. A null or empty pic, or any other
			// extension, hides it.
			if (TextUtils.isEmpty(data.pic) || !data.pic.endsWith(".amr")) {
				holder.topLayout.setVisibility(View.GONE);					
			} else {				
				holder.topLayout.setVisibility(View.VISIBLE);				
				final String audioPath = StorageFileUtils.getCacheFilePath(data.pic);
				File voiceFile = new File(audioPath);
				// The length label is filled only when the clip is already in the cache. The click
				// listener gets the File and path whether or not the file exists.
				if (voiceFile.exists()) {
					int length = VoicePlayer.getAudioSeconds(audioPath);
					holder.pttTimeView.setText(length + getString(R.string.media_ptt_time));
				}
				holder.topLayout.setOnClickListener(new ForumsVoiceClickListener(this, voiceFile, audioPath, holder, data));
			}
			
			// The holder's names don't match what they show: replyCountView gets the author name,
			// and subjectView is the copy action bound to tv_copy.
			holder.replyCountView.setText(data.name);
			holder.subjectView.setVisibility(View.VISIBLE);
			holder.subjectView.setOnClickListener(new ForumsCopyClickListener(this, data));
			AppNavigator.loadAvatar(holder.avatarView, data.avatar);
			holder.avatarView.setOnClickListener(new ForumsAuthorClickListener(this, data));
			holder.picLayout.setVisibility(View.GONE);

			holder.pttLayout.setOnClickListener(new ForumsReplyBoxClickListener(this));
			
			// tempList goes to the adapter as host replies. It is emptied on every render in
			// ascending order, but it is kept across pages when the order is desc.
			if(!descOrder){
				// 非倒序时清空临时列表
				tempList.clear();				
			}
			// A first page makes replyList the response's own list object and builds a fresh
			// adapter around it.
			if (pageIndex == 0) { // 第一次加载
				replyList = entity.posts.list;
				adapter = new ForumReplyAdapter(replyList, 1,
						topEntity, this);
				adapter.selectedId = forumsId;
				adapter.setHostReplies(tempList);
				adapter.setMediaPlayer(sendView.getPlayer());
				listView.setAdapter(adapter);
			}
			else {
				final ArrayList<ForumsReplyEntity> list = entity.posts.list;
				// This branch runs when a later page arrives with no adapter, for example when
				// onRestoreInstanceState calls this with page 1. The response list is then adopted
				// as is.
				if (replyList == null || adapter == null) {
					replyList = list;
					adapter = new ForumReplyAdapter(
							replyList,
							1,
							topEntity,
							this);
					adapter.setMediaPlayer(sendView.getPlayer());
					adapter.selectedId = forumsId;
					adapter.setHostReplies(tempList);
					listView.setAdapter(adapter);
				}
				else {
					// Later pages are appended to the end, the adapter is handed the list, host
					// replies and topEntity again, and then it is told to redraw.
					replyList.addAll(list);
					adapter.setReplies(replyList);
					adapter.setHostReplies(tempList);
					adapter.setTopEntity(topEntity);
					adapter.notifyDataSetChanged();
				}
			}
			
			// Load-more stays enabled only while the response reports hasNext.
			listView.setPullLoadEnable(entity.posts.hasNext);
		}
	}
	
	/**
	 * 删除回复，删除期间显示加载对话框
	 */
	void deleteReply(long replyId) {
		// A new loading dialog is made for each call and handed, along with replyId, to the delete
		// callback; this method keeps no reference to it.
		Dialog dialog = CustomDialogs.createLoadingDialog(this);
		dialog.show();
		forumsApi.loadForumsRecent(replyId, new ForumsReplyDeleteCallback(this, dialog, replyId));
	}
	
	/**
	 * 有权限时打开回复输入框
	 */
	void openReplyBox() {
		// Without hasPower the request is ignored.
		if (AppNavigator.hasPower()) {
			sendView.startReply();
		}
	}
	
	/**
	 * 回复item的点击监听
	 */
	private AdapterView.OnItemClickListener itemClickListener = new ForumsReplyItemClickListener(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// SendView sees every result but gets only requestCode; resultCode and data are not passed
		// on.
		sendView.onPhotoPicked(requestCode);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// The screen is left only when handleBack returns true; on false the press goes no
		// further.
		if (sendView.handleBack()) {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = LayoutInflater.from(this).inflate(R.layout.activity_forums_detail, null);
		setContentView(contentView);
		forumsApi = new ForumsController();
		
		Intent intent = getIntent();
		//获取分区标题
		String title = intent.getStringExtra("title");
		topEntity = new ForumsTopEntity();
		topEntity.avatar = intent.getStringExtra("authorAvatar");
		// Defaults to 0 when the extra is missing. The same id goes to sendView.init and becomes
		// each adapter's selectedId.
		forumsId = intent.getLongExtra("forumsId", 0);
		
		updateSubTitleBar(title, -1, null);
		
		loadingLayout = (RelativeLayout)findViewById(R.id.rl_loading);
		
		listView = (XListView)findViewById(R.id.list_view);
		listView.setOnItemClickListener(itemClickListener);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new ForumsDetailRefreshListener(this));
		loadingDialog = CustomDialogs.createLoadingDialog(this);
		
		// 是否从下属列表进入，默认为否
		subordinate = getIntent().getBooleanExtra("isSubordinate", false);
		
		//获取分区Id
		sid = getIntent().getStringExtra("sid");
		
		headerView = LayoutInflater.from(this).inflate(R.layout.header_forum_detail, null);
		// Collects the header views into one holder for showReplies to fill. The field names don't
		// follow the ids: nameView shows the subject and floorView the content.
		headerHolder = new ForumsReplyViewHolder(this);
		headerHolder.pttLayout = (RelativeLayout)headerView.findViewById(R.id.rl_top);
		headerHolder.nameView = (TextView)headerView.findViewById(R.id.tv_title);
		headerHolder.avatarView = (NetworkImageView)headerView.findViewById(R.id.iv_avatar_top);
		headerHolder.replyCountView = (TextView)headerView.findViewById(R.id.tv_name_top);
		headerHolder.timeView = (TextView)headerView.findViewById(R.id.tv_time_top);
		headerHolder.subjectView = (TextView)headerView.findViewById(R.id.tv_copy);
		headerHolder.floorView = (TextView)headerView.findViewById(R.id.tv_content);
		headerHolder.contentWebView = (WebView)headerView.findViewById(R.id.wv_content);
		headerHolder.topLayout = (LinearLayout)headerView.findViewById(R.id.ll_sender_voice);
		headerHolder.pttTimeView = (TextView)headerView.findViewById(R.id.tv_ptt_length_top);
		headerHolder.pttProgress = (ProgressBar)headerView.findViewById(R.id.progress_circular_top);
		headerHolder.pttIcon = (ImageView)headerView.findViewById(R.id.icon_recive_horn_nor_top);
		headerHolder.picLayout = (RelativeLayout)headerView.findViewById(R.id.rl_browse_records);
		headerHolder.bottomLayout = (LinearLayout)headerView.findViewById(R.id.ll_browse_records);
		headerHolder.picGrid = (GridView)headerView.findViewById(R.id.gv_viewers);
		headerHolder.deleteView = (TextView)headerView.findViewById(R.id.tv_browse_count);	
		headerHolder.actionLayout = (LinearLayout) headerView.findViewById(R.id.ll_browse_list);
	
		// The header is added before any adapter is set; showReplies sets the adapter only once a
		// page is rendered.
		listView.addHeaderView(headerView);
		loadingLayout.setVisibility(View.VISIBLE);
		// The first page is requested before sendView is looked up below, and showReplies uses
		// sendView, so this depends on the response arriving after onCreate returns.
		loadReplies(0);
		
		long currentClass = PreferenceStore.getInstance().getCid();

		RelativeLayout mediaLayout = (RelativeLayout)findViewById(R.id.inc_media_layout);
		ImageView actionView = (ImageView)findViewById(R.id.mic_move);
		sendView = (SendView)findViewById(R.id.send_view);
		sendView.init(this, currentClass, forumsId, loadingDialog, 1);
		//设置语音录制的布局
		sendView.setVoiceWapper(mediaLayout, actionView);
		sendView.setCallBack(sendCallback);
		mediaHelper = sendView.getPlayer();
		
		// The reply bar is hidden when the user lacks hasPower or came in from the subordinate
		// list.
		if(!AppNavigator.hasPower()){
			sendView.setVisibility(View.GONE);
		}else if(subordinate){
			sendView.setVisibility(View.GONE);
		}
		if(subordinate){
			//添加统计
			UsageReporter.getInstance().report(18006);
		}else{
			//添加统计
			UsageReporter.getInstance().report(5004);
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		// Hides the header WebView, clears its in-memory cache (false leaves disk files) and
		// destroys it before the activity goes.
		if (headerHolder.contentWebView != null) {
			headerHolder.contentWebView.setVisibility(View.GONE);
			headerHolder.contentWebView.clearCache(false);
			headerHolder.contentWebView.destroy();
		}

		this.forumsApi = null;
		sendView.release();
		super.onDestroy();
	}
	
	/**
	 * TargetApi(11) covers WebView.onPause and onResume, which are API 11 methods.
	 */
	@TargetApi(11)
	@Override
	protected void onPause() {
		// Stops any voice playback before the WebView is paused.
		sendView.stopVoice();
		if (headerHolder.contentWebView != null) {
			headerHolder.contentWebView.onPause();
		}
		super.onPause();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		// These keys match those written in onSaveInstanceState. A missing key gives null, and
		// showReplies skips a null entity.
		replyListEntity = (ForumsReplyListEntity) savedInstanceState.getSerializable("listEntity");
		topEntity = (ForumsTopEntity) savedInstanceState.getSerializable("topEntity");
		tempList = (ArrayList<ForumsReplyEntity>) savedInstanceState.getSerializable("list_temp"); 
		// Page index 1 goes through the append branch, which builds a new adapter when none
		// exists, then the loading layout and indicators are cleared.
		showReplies(replyListEntity, 1);
		loadingLayout.setVisibility(View.GONE);
		onRefreshComplete();
		sendView.restoreState(savedInstanceState);
	}
	
	@TargetApi(11)
	@Override
	protected void onResume() {
		if (headerHolder.contentWebView != null) {
			headerHolder.contentWebView.onResume();
		}
		// 聚焦位置
		sendView.restoreFocus();
		
		super.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		sendView.saveState(outState);
		
		// These three values are stored as Serializable under the keys that onRestoreInstanceState
		// reads back.
		outState.putSerializable("listEntity", replyListEntity);
		outState.putSerializable("topEntity", topEntity);
		outState.putSerializable("list_temp", tempList);
	}

}
