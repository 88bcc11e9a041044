/*
 * Shows one class forum topic and its replies. The topic is rendered into a list header (title,
 * text and web content, optional voice clip, author, browse records), and the replies fill an
 * XListView below it. onCreate reads cid, type and forumsId, builds the header and SendView, then
 * picks one of three loaders by type. Each loader asks ForumsController over the network with a
 * callback; when offline, it parses a cached JSON page and calls showReplyList directly.
 * replyListEntity, topEntity and tempList survive recreation through the saved-instance Bundle.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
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
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.NetworkUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.WebViewUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.controller.wiki.CacheManager;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyListEntity;
import com.belsatra.weixiao6351.model.jentity.ForumsTopEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.BrowseRecordAdapter2;
import com.belsatra.weixiao6351.view.adapter.ForumReplyAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.SendView;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛回帖详情
 */
public class ClassForumDetailActivity extends BaseActivity {
	private long cid;
	protected ForumsTopEntity topEntity;
	RelativeLayout loadingLayout;
	private ForumsController forumController;
	/**
	 * Offset cursor for the next loadReplies page, taken from the posts.last value of the latest
	 * page shown; it stays 0 until a page has been shown.
	 */
	private int lastId;
	ArrayList<ForumsReplyEntity> replies;
	ForumReplyAdapter replyAdapter;
	Dialog dialog;
	int type;
	XListView listView;
	long forumsId;
	SendView sendView;
	VoicePlayer mediaPlayer;
	private ForumHeaderHolder header;
	private View headerView;

	/**
	 * Handed to sendView in onCreate as its result callback.
	 */
	private ResultCallback sendCallback = new ClassForumReplyCallback(this);

	/**
	 * Ends both the pull-to-refresh and the load-more states, then stamps the current time as
	 * month-day hour:minute, for example 03-07 14:05.
	 */
	final void stopRefreshAndUpdateTime() {
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm",
				Locale.getDefault());
		listView.setRefreshTime(sdf.format(new Date()));
	}

	final void loadReplies(int start) {
		// Page size comes from a string resource parsed as an integer; a non-numeric value throws
		// NumberFormatException.
		int size = Integer.valueOf(getString(R.string.size));
		if (NetworkUtils.isNetworkAvailable(this)) {
			int offset = 0;
			// The first page uses offset 0, and later pages pass lastId. If no page has been shown
			// yet, a later start still sends 0.
			if (start == 0) {
				offset = 0;
			} else {
				offset = lastId;
			}
			forumController.loadForumsPage(forumsId, cid, start, size, offset,
					new ForumReplyLoadCallback(this, start));
		} else {
			// Offline, the cached page index is start / size, so start 40 with size 20 reads page
			// 2. A missing cache entry only shows an error toast.
			loadingLayout.setVisibility(View.GONE);
			stopRefreshAndUpdateTime();
			String data = CacheManager.getInstance().loadJsonDetail(
					start / size, 20, forumsId);
			if (data != null) {
				try {
					// Any failure while parsing or showing the cached page is caught and only
					// logged.
					JSONObject json = new JSONObject(data);
					replyListEntity = (ForumsReplyListEntity) JsonUtils.fromJson(json.getString("message"),
							ForumsReplyListEntity.class);
					showReplyList(replyListEntity, start);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				ToastUtils.showToast(R.string.network_or_server_error);
			}
		}
	}

	/**
	 * Does nothing for null. Count, pic, history, order and lastId are read from the
	 * replyListEntity field rather than from listEntity, so that field must be set before the
	 * call. Every offline path and the restore path assign it just before calling.
	 */
	final void showReplyList(ForumsReplyListEntity listEntity, int start) {
		if (listEntity != null) {
			if (topEntity == null) {
				topEntity = new ForumsTopEntity();
			}
			// posts.count is a string, so a non-numeric value throws NumberFormatException here.
			topEntity.count = Integer.parseInt(replyListEntity.posts.count);
			topEntity.pic = replyListEntity.thread.pic;
			topEntity.history = replyListEntity.history;
			// Only an order of exactly "desc" counts as descending, and that decides below whether
			// tempList is kept.
			descending = replyListEntity.order.equals("desc");
			lastId = replyListEntity.posts.last;
			topEntity.uid = listEntity.thread.uid;
			topEntity.cid = cid;
			topEntity.tid = forumsId;
			topEntity.content = listEntity.thread.message;
			topEntity.subject = listEntity.thread.subject;
			// dateline is in seconds. The 1000L factor converts it to milliseconds in long
			// arithmetic, so 1 becomes 1000.
			topEntity.time = DateUtils.formatDateTime(1000L * listEntity.thread.dateline);
			topEntity.content = listEntity.thread.message;
			topEntity.useTime = listEntity.thread.expectedtime;
			String thisname = listEntity.thread.name;
			// Falls back to username whenever StringUtils.isEmpty reports the display name as
			// empty.
			if (StringUtils.isEmpty(thisname)) {
				thisname = listEntity.thread.username;
			}
			topEntity.name = thisname;
			topEntity.replynum = listEntity.thread.replynum;
			topEntity.pic = listEntity.thread.pic;
			topEntity.pics = listEntity.thread.pics;
			topEntity.avatar = listEntity.thread.avatar;
			topEntity.history = listEntity.history;

			ForumsTopEntity topEntity2 = topEntity;
			header.titleView.setText(topEntity2.subject);
			header.timeView.setText(topEntity2.time);
			header.contentView.setText(topEntity2.content);

			WebViewUtils.loadContent(this, header.webView, topEntity2.content, "" + topEntity2.tid, topEntity2.pics);

			mediaPlayer = sendView.getPlayer();
			// Only .amr attachments get the voice row. The duration label is filled only if the
			// file already exists at its cache path, and the click handler receives both the File
			// and its path.
			if (!TextUtils.isEmpty(topEntity2.pic)
					&& topEntity2.pic.endsWith(".amr")) {
				header.voiceLayout.setVisibility(View.VISIBLE);
				final String medialPath = StorageFileUtils
						.getCacheFilePath(topEntity2.pic);
				final File cacheVoice = new File(medialPath);
				if (cacheVoice.exists()) {
					int length = VoicePlayer.getAudioSeconds(medialPath);
					header.pttLengthView.setText(length
							+ getString(R.string.media_ptt_time));
				}
				header.voiceLayout.setOnClickListener(new ClassForumVoiceClick(
						this, cacheVoice, medialPath, header, topEntity2));
			} else {
				header.voiceLayout.setVisibility(View.GONE);
			}
			header.nameView.setText(topEntity2.name);
			header.copyView.setVisibility(View.VISIBLE);
			header.copyView.setOnClickListener(new ClassForumCopyClick(this,
					topEntity2));
			// Only type 2 shows the expected-time row, as the value followed by the minute suffix.
			if (type == 2) {
				header.useTimeLayout.setVisibility(View.VISIBLE);
				header.useTimeView.setText(topEntity2.useTime + "分钟");
			} else {
				header.useTimeLayout.setVisibility(View.GONE);
			}
			AppNavigator.loadAvatar(header.avatarView, topEntity2.avatar);
			header.avatarView
					.setOnClickListener(new ClassForumProfileClick(this,
							topEntity2));
			header.topLayout.setOnClickListener(new ClassForumRetryClick(this));

			header.browseRecordsLayout.setVisibility(View.VISIBLE);
			header.browseListLayout
					.setOnClickListener(new BrowseRecordClickListener(this,
							topEntity2));
			BrowseRecordAdapter2 browseAdapter = new BrowseRecordAdapter2(this,
					topEntity2.history);
			header.viewersGrid.setAdapter(browseAdapter);
			header.browseCountView.setText(topEntity2.history.count);

			// tempList, which the adapter gets as host replies, is emptied for any non-descending
			// page and for every first page. It therefore carries over only between later pages of
			// a descending list.
			if (!descending) {
				tempList.clear();
			}

			// A first page replaces both the reply list and the adapter, and setAdapter resets the
			// list view to the new data.
			if (start == 0) {
				tempList.clear();
				replies = listEntity.posts.list;
				replyAdapter = new ForumReplyAdapter(replies, type, topEntity,
						this);
				
			replyAdapter.setHostReplies(tempList);
				replyAdapter.selectedId = forumsId;
				replyAdapter.setMediaPlayer(sendView.getPlayer());
				listView.setAdapter(replyAdapter);
			} else {
				// Later pages are appended to the existing list and the adapter is refreshed in
				// place. If no adapter exists yet, the page becomes the list and a new adapter is
				// set.
				ArrayList<ForumsReplyEntity> newPosts = listEntity.posts.list;
				if (replies != null && replyAdapter != null) {
					replies.addAll(newPosts);
					replyAdapter.setHostReplies(tempList);
					replyAdapter.setReplies(replies);
					replyAdapter.setTopEntity(topEntity);
					replyAdapter.notifyDataSetChanged();
				} else {
					replies = newPosts;
					replyAdapter = new ForumReplyAdapter(replies, type,
							topEntity, this);
					replyAdapter.setHostReplies(tempList);
					replyAdapter.setMediaPlayer(sendView.getPlayer());
					replyAdapter.selectedId = forumsId;
					listView.setAdapter(replyAdapter);
				}
			}
			// Load-more stays enabled only while the page reports hasNext.
			listView.setPullLoadEnable(listEntity.posts.hasNext);
		}
	}

	/**
	 * Shows a loading dialog, then requests the class for mid passed as a string;
	 * ClassForumDeleteCallback receives the dialog and mid along with the reply.
	 */
	static void loadClassByKey(final ClassForumDetailActivity activity, final long mid) {
		Dialog dialog = CustomDialogs.createLoadingDialog(activity);
		dialog.show();
		ClassController.getInstance().loadClassByKey(mid + "",
				new ClassForumDeleteCallback(activity, dialog, mid));

	}

	/**
	 * Host replies given to every adapter instance; they are saved and restored with the instance
	 * state.
	 */
	ArrayList<ForumsReplyEntity> tempList = new ArrayList<ForumsReplyEntity>();

	boolean descending = false;

	/**
	 * Uses loadForumsSubset, which takes no offset cursor, so pages are addressed by start and
	 * size alone.
	 */
	final void loadMoreReplies(int start) {
		int size = Integer.valueOf(getString(R.string.size));
		if (NetworkUtils.isNetworkAvailable(this)) {
			forumController.loadForumsSubset(forumsId, cid, start, size,
					new ForumReplyRefreshCallback(this, start));
		} else {
			loadingLayout.setVisibility(View.GONE);
			stopRefreshAndUpdateTime();
			String data = CacheManager.getInstance().loadJsonDetail(
					start / size, 20, forumsId);
			if (data != null) {
				try {
					JSONObject json = new JSONObject(data);
					replyListEntity = (ForumsReplyListEntity) JsonUtils.fromJson(json.getString("message"),
							ForumsReplyListEntity.class);
					showReplyList(replyListEntity, start);
				} catch (Exception ex) {

					ex.printStackTrace();
				}
			} else {
				ToastUtils.showToast(R.string.network_or_server_error);
			}
			// The footer is updated from the current replies only on the offline path.
			listView.setFooterVisibility(replies);
		}
	}

	/**
	 * Offline, this loader reads cache slot 7 instead of 20 and parses only when handleJson
	 * accepts the data. It leaves the overlay and refresh state as they are, and catches only
	 * JSONException.
	 */
	final void loadReplyPage(int start) {
		int size = Integer.valueOf(getString(R.string.size));
		if (NetworkUtils.isNetworkAvailable(this)) {
			forumController.loadReplyPage(forumsId, start, size, cid,
					new ClassForumPageCallback(this, start));
		} else {
			String data = CacheManager.getInstance().loadJsonDetail(
					start / size, 7, forumsId);
			if (handleJson(data)) {
				try {
					JSONObject json = new JSONObject(data);
					replyListEntity = (ForumsReplyListEntity) JsonUtils.fromJson(json.getString("message"),
							ForumsReplyListEntity.class);
					showReplyList(replyListEntity, start);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	static void resetSendView(final ClassForumDetailActivity activity) {
		activity.sendView.hide();
	}

	/**
	 * Shows the latest page's error text in a dialog that back and outside touches cannot dismiss;
	 * its confirm button uses FinishOnClickListener.
	 */
	static void showErrorDialog(final ClassForumDetailActivity activity) {
		String errorString = activity.replyListEntity.error;
		Dialog dialog = CustomDialogs.createCommonDialog(activity, errorString, "确定", null, new FinishOnClickListener(activity));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// SendView sees the request code before the base class handles the result.
		sendView.onPhotoPicked(requestCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back leaves the screen only when handleBack returns true; otherwise the press goes no
		// further here.
		if (sendView.handleBack()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_class_forum_detail, null);
		setContentView(view);
		Intent intent = getIntent();
		// cid and forumsId default to 0 and type to -1. Type -1, or any value other than 0, 2 and
		// 3, starts no load, so the overlay shown below stays visible.
		cid = intent.getLongExtra("cid", 0);
		type = intent.getIntExtra("type", -1);
		forumsId = intent.getLongExtra("forumsId", 0);

		updateSubTitleBar(intent.getStringExtra("title"), -1, null);

		long mid = getIntent().getLongExtra("mid", 0);
		// The red-dot update runs only for a positive mid extra.
		if (mid > 0) {
			RedDotManager.getInstance().updateClass(mid, cid,
					forumsId);
		}
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		listView = (XListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(itemClickListener);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new ClassForumRefreshListener(this));
		dialog = CustomDialogs.createLoadingDialog(this);

		forumController = new ForumsController();
		headerView = LayoutInflater.from(this).inflate(
				R.layout.header_forum_detail, null);
		// Every header view that showReplyList uses is bound here, before the first load can reach
		// it.
		header = new ForumHeaderHolder(this);
		header.topLayout = (RelativeLayout) headerView.findViewById(R.id.rl_top);
		header.titleView = (TextView) headerView
				.findViewById(R.id.tv_title);
		header.avatarView = (NetworkImageView) headerView
				.findViewById(R.id.iv_avatar_top);
		header.nameView = (TextView) headerView.findViewById(R.id.tv_name_top);
		header.timeView = (TextView) headerView.findViewById(R.id.tv_time_top);
		header.useTimeView = (TextView) headerView
				.findViewById(R.id.tv_use_time_top);
		header.copyView = (TextView) headerView.findViewById(R.id.tv_copy);
		header.contentView = (TextView) headerView
				.findViewById(R.id.tv_content);
		header.webView = (WebView) headerView.findViewById(R.id.wv_content);
		header.voiceLayout = (LinearLayout) headerView
				.findViewById(R.id.ll_sender_voice);
		header.useTimeLayout = (LinearLayout) headerView
				.findViewById(R.id.ll_use_time);
		header.pttLengthView = (TextView) headerView
				.findViewById(R.id.tv_ptt_length_top);
		header.progressBar = (ProgressBar) headerView
				.findViewById(R.id.progress_circular_top);
		header.hornView = (ImageView) headerView
				.findViewById(R.id.icon_recive_horn_nor_top);
		header.browseRecordsLayout = (RelativeLayout) headerView
				.findViewById(R.id.rl_browse_records);
		header.browseRecordsContainer = (LinearLayout) headerView
				.findViewById(R.id.ll_browse_records);
		header.viewersGrid = (GridView) headerView
				.findViewById(R.id.gv_viewers);
		header.browseCountView = (TextView) headerView
				.findViewById(R.id.tv_browse_count);
		header.browseListLayout = (LinearLayout) headerView
				.findViewById(R.id.ll_browse_list);
		// The header is added before any adapter is set, because showReplyList calls setAdapter
		// later, as older ListView versions require.
		listView.addHeaderView(headerView);
		loadingLayout.setVisibility(View.VISIBLE);

		// Set up before the first load, which shows a cached page at once when offline.
		RelativeLayout mediaLayout = (RelativeLayout) findViewById(R.id.inc_media_layout);
		ImageView micView = (ImageView) findViewById(R.id.mic_move);
		sendView = (SendView) findViewById(R.id.send_view);
		sendView.init(this, cid, forumsId, dialog, type);
		sendView.setVoiceWapper(mediaLayout, micView);
		sendView.setCallBack(sendCallback);

		// Each mode reports its own usage event, then loads its first page with start 0.
		if (type == 0) {
			UsageReporter.getInstance().report(8016);
			loadReplies(0);
		} else if (type == 2) {
			UsageReporter.getInstance().report(8024);
			loadReplyPage(0);
		} else if (type == 3) {
			UsageReporter.getInstance().report(8034);
			loadMoreReplies(0);
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is hidden, its in-memory cache is cleared (false keeps disk files), and it
		// is destroyed before the base class runs.
		if (header.webView != null) {
			header.webView.setVisibility(View.GONE);
			header.webView.clearCache(false);
			header.webView.destroy();
		}
		forumController = null;
		sendView.release();
		super.onDestroy();
	}

	private AdapterView.OnItemClickListener itemClickListener = new ClassForumReplyItemClick(
			this);

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onPause() {
		// Voice playback stops and the WebView pauses when the screen leaves the foreground;
		// WebView.onPause and onResume need API 11, which the target annotation marks.
		sendView.stopVoice();
		if (header.webView != null) {
			header.webView.onPause();
		}
		super.onPause();
	}
	
	@Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	// The three saved fields are restored, and the page is redrawn with start 1. That sends it
    	// down the append path, so the first-page branch does not clear the restored tempList; it
    	// is still cleared if the order is not descending.
    	replyListEntity = (ForumsReplyListEntity) savedInstanceState
    			.getSerializable("listEntity");
    	topEntity = (ForumsTopEntity) savedInstanceState
    			.getSerializable("topEntity");
    	tempList = (ArrayList<ForumsReplyEntity>) savedInstanceState
    			.getSerializable("list_temp");
    	showReplyList(replyListEntity, 1);
        loadingLayout.setVisibility(View.GONE);
        stopRefreshAndUpdateTime();
        
    	// SendView restores its own state from the same Bundle it wrote in onSaveInstanceState.
    	sendView.restoreState(savedInstanceState);
    	
    }

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onResume() {
		if (header.webView != null) {
			header.webView.onResume();
		}
		sendView.restoreFocus();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);		
		sendView.saveState(outState);
		// All three values are written as Serializable and are read back under the same keys in
		// onRestoreInstanceState.
		outState.putSerializable("listEntity", replyListEntity);
		outState.putSerializable("topEntity", topEntity);
		outState.putSerializable("list_temp", tempList);
	}

	/**
	 * The latest parsed reply page; showReplyList and showErrorDialog read it directly.
	 */
	ForumsReplyListEntity replyListEntity;
}
