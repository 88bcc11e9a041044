/*
 * Shows one wiki item in a header, built from the WikiClassDetailEntity passed as the "wikiClass"
 * extra, above a pull-to-refresh list of its comments loaded through WikiController. Comments are
 * requested by loadComments, which passes the page index and an append flag to
 * WikiCommentListCallback. That callback and the vote and delete callbacks call back into the
 * static helpers (hideLoading, stopListLoading, reloadComments, deleteReply), which take the
 * activity as an argument. onCreate must run first, because it sets classId, wikiController,
 * loadingLayout and listView, which every later request and helper uses. Row taps start a reply,
 * offer to delete one's own comment, or target another user's comment, and do nothing unless
 * AppNavigator.hasPower() is true.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.WikiClassDetailEntity;
import com.belsatra.weixiao6351.model.jentity.WikiItemCommentEntity;
import com.belsatra.weixiao6351.model.jentity.WikiItemCommentListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.WikiCommentAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.SendView;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WikiCommentActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshListener {

	XListView listView;

	private int page;

	private WikiController wikiController;
	WikiCommentAdapter commentAdapter;

	/**
	 * The list's size is the offset onLoadMore passes as the page index, so it must hold exactly
	 * the comments already shown.
	 */
	List<WikiItemCommentEntity> comments = new ArrayList<WikiItemCommentEntity>();
	public WikiItemCommentListEntity commentList;
	public WikiClassDetailEntity classDetail;

	RelativeLayout loadingLayout;
	Dialog loadingDialog;

	private SendView sendView;
	TextView commentCountView;
	TextView thanksView;
	TextView noHelpView;

	String classId;
	String goodCount;
	String badCount;
	/**
	 * Created when the field is initialised, so it already exists when onCreate hands it to
	 * sendView.
	 */
	private ResultCallback callback = new WikiCommentSubmitCallback(this);

	/**
	 * Shows a loading dialog before the request and hands that dialog and the entity to
	 * WikiCommentDeleteCallback, so the response handler can reach both.
	 */
	static void deleteReply(WikiCommentActivity activity, long commentId, WikiItemCommentEntity entity) {
		Dialog dialog = CustomDialogs.createLoadingDialog(activity);
		dialog.show();
		WikiController.getInstance().updateWikiState(commentId, new WikiCommentDeleteCallback(activity, dialog, entity));
	}

	/**
	 * Reloads from index 0 with isAppend true, unlike onRefresh and the first load, which pass
	 * false.
	 */
	static void reloadComments(WikiCommentActivity activity, String classId) {
		activity.loadComments(classId, 0, true);
	}

	/**
	 * pageIndex and isAppend are not used here; they are carried to WikiCommentListCallback so the
	 * response is handled with the values of the request that made it.
	 */
	final void loadComments(String classId2, int pageIndex, boolean isAppend) {
		wikiController.getWikiInfo(pageIndex, classId2, new WikiCommentListCallback(this, pageIndex, isAppend));
	}

	private void showLoading() {
		if (loadingLayout.getVisibility() != View.VISIBLE) {
			loadingLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Static so the callbacks, which hold the activity rather than being inner classes, can hide
	 * the loading overlay.
	 */
	static void hideLoading(WikiCommentActivity activity) {
		if (activity.loadingLayout.getVisibility() != View.GONE) {
			activity.loadingLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Ends both pull states, then stamps the header with the current time in "MM-dd HH:mm" form,
	 * for example 03-07 14:05.
	 */
	static void stopListLoading(WikiCommentActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		String time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date());
		activity.listView.setRefreshTime(time);
	}

	@Override
	public final void onRefresh() {
		this.page = 0;
		loadComments(classId, page, false);
	}

	@Override
	public final void onLoadMore() {
		// The offset is the number of comments already held: with 20 loaded, the next request
		// starts at 20, and a null list starts at 0; the page field is not used here.
		int offset = comments != null ? comments.size() : 0;
		loadComments(classId, offset, false);
	}

	@Override
	public void onBackPressed() {
		// Back closes the open face panel first and leaves the screen only when no panel is
		// showing.
		if (sendView != null && sendView.isFaceShowing()) {
			sendView.hideFace();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_detail_ths: {
			showLoading();
			final String keyword = classId;
			// Thanks and no-help both call getWikiByKeyword with classId; the second argument, 1
			// here and 0 below, is the only difference in the request, and each gets its own
			// callback.
			wikiController.getWikiByKeyword(keyword, 1, new WikiCommentZanCallback(this, keyword));
			break;
		}

		case R.id.ll_detail_nohelp:
			showLoading();
			final String keyword1 = classId;
			wikiController.getWikiByKeyword(keyword1, 0, new WikiCommentNoHelpCallback(this));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance().report(6012);

		LayoutInflater inflater = LayoutInflater.from(this);
		View root = inflater.inflate(R.layout.activity_wiki_comment, null);
		this.setContentView(root);

		String title = getString(R.string.title_wiki_comment);
		updateSubTitleBar(title, -1, null);

		commentAdapter = new WikiCommentAdapter(this);
		wikiController = WikiController.getInstance();
		loadingLayout = (RelativeLayout) root.findViewById(R.id.rl_loading);
		RelativeLayout sendLayout = (RelativeLayout) root.findViewById(R.id.rl_send);
		// The send bar appears only for users with power, which matches the check in onItemClick.
		if (AppNavigator.hasPower()) {
			sendLayout.setVisibility(View.VISIBLE);
		} else {
			sendLayout.setVisibility(View.GONE);
		}

		listView = (XListView) root.findViewById(R.id.lv_wiki_comment);

		// header_wiki_comment.xml
		View headerView = LayoutInflater.from(this).inflate(R.layout.header_wiki_comment, null);
		NetworkImageView itemView = (NetworkImageView) headerView.findViewById(R.id.iv_know_home_photo);
		commentCountView = (TextView) headerView.findViewById(R.id.tv_wiki_comment_count);
		thanksView = (TextView) headerView.findViewById(R.id.tv_comment_ths);
		noHelpView = (TextView) headerView.findViewById(R.id.tv_comment_nohelp);

		TextView titleView = (TextView) headerView.findViewById(R.id.tv_wiki_comment_title);
		TextView msgView = (TextView) headerView.findViewById(R.id.tv_wiki_comment_msg);
		msgView.setVisibility(View.GONE);
		TextView nameView = (TextView) headerView.findViewById(R.id.tv_wiki_comment_name);
		TextView timeView = (TextView) headerView.findViewById(R.id.tv_wiki_comment_time);
		headerView.findViewById(R.id.ll_detail_ths).setOnClickListener(this);
		headerView.findViewById(R.id.ll_detail_nohelp).setOnClickListener(this);

		// The extra is required: if it, or its item, is absent, the field reads below throw a
		// NullPointerException.
		classDetail = (WikiClassDetailEntity) getIntent().getSerializableExtra("wikiClass");
		classId = String.valueOf(classDetail.item.kid);
		String classname = classDetail.item.title;
		String name = classDetail.item.name;
		// dateline is multiplied by 1000L, so the product is a long; a seconds value such as
		// 1,700,000,000 becomes 1,700,000,000,000 without overflowing int.
		String time = DateUtils.formatDate(classDetail.item.dateline * 1000L);
		String headphoto = classDetail.item.avatar;
		goodCount = String.valueOf(classDetail.item.good);
		badCount = String.valueOf(classDetail.item.bad);

		thanksView.setText("\u611F\u8C22 " + goodCount);
		noHelpView.setText("\u6CA1\u6709\u5E2E\u52A9 " + badCount);

		AppNavigator.loadAvatar(itemView, headphoto);
		titleView.setText(classname);
		msgView.setText("");
		nameView.setText(name);
		timeView.setText(time);

		listView.addHeaderView(headerView);
		// Load-more starts off; pull-to-refresh still reaches onRefresh through
		// setXListViewListener.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		listView.setAdapter(commentAdapter);

		// activity_wiki_comment.xml
		((Button) this.findViewById(R.id.btn_send)).setOnClickListener(this);
		loadingDialog = CustomDialogs.createLoadingDialog(this);
		sendView = (SendView) this.findViewById(R.id.sv_comment);
		sendView.setVisibility(View.VISIBLE);
		sendView.setCallBack(callback);
		// Integer.parseInt needs classId to fit in an int, or it throws NumberFormatException.
		sendView.init(this, 0, Integer.parseInt(classId), loadingDialog, 5);
		sendView.setCircleDetail(true);
		sendView.setFid(1);
		sendView.updateButtons();
		// The reply target starts as uid -1, an empty name and pid 0; onItemClick replaces it with
		// a tapped comment's uid, name and pid.
		sendView.setReplyTarget(-1, "", 0);
		sendView.setIconForCircle();
		sendView.hide();
		sendView.setVisibility(View.VISIBLE);

		showLoading();
		// The first load replaces the list (page 0, isAppend false) while the overlay shown above
		// stays up until a callback hides it.
		loadComments(classId, 0, false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// sendView is set in onCreate, so it is not null here unless onCreate failed part way.
		sendView.release();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows report id -1 through ListView's header wrapper, so a tap on the header
		// starts a reply; other rows use the id as an index into commentAdapter.
		int pos = (int) id;
		if (AppNavigator.hasPower()) {
			if (pos < 0) {
				sendView.startReply();
			} else {
				WikiItemCommentEntity entity = (WikiItemCommentEntity) commentAdapter.getItem(pos);
				// 自己的回复可以删除
				if (PreferenceStore.getInstance().getUidLong() == entity.uid) {
					CustomDialogs.createCommonDialog(this, "\u5220\u9664\u8FD9\u6761\u56DE\u590D\uFF1F",
							"\u5220\u9664", "\u53D6\u6D88", new WikiCommentDeleteDialogListener(
									this, entity)).show();
				} else {
					sendView.setReplyTarget(entity.uid, entity.name, entity.pid);
					showSoftKeyBoard(this);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
