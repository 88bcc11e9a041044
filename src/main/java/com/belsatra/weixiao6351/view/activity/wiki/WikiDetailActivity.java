/*
 * Loads one wiki entry, whose id comes from the "extra_wiki_detail_id" extra, through
 * getWikiByName, and fills the author, school, title, vote counts, avatar and WebView content when
 * WikiDetailLoadCallback calls showDetail. The content layout stays hidden and the loading overlay
 * stays shown until the callbacks reveal or hide them. Thanks and no-help send votes through
 * getWikiByKeyword, collect calls getWikiByCode, and talk opens WikiCommentActivity; the last two
 * depend on classEntity having been set. A local broadcast receiver for the "action_update_zan"
 * and "action_update_nohelp" actions is registered in onCreate and unregistered in onDestroy. The
 * WebView is paused, resumed and destroyed together with the activity.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.WebViewUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.WikiClassDetailEntity;
import com.belsatra.weixiao6351.model.jentity.WikiClassEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class WikiDetailActivity extends BaseActivity implements View.OnClickListener {

	private WikiController wikiController;
	WebView contentView;
	TextView nameView;
	TextView schoolView;
	TextView titleView;
	TextView thanksView;
	TextView noHelpView;
	NetworkImageView avatarView;
	LinearLayout contentLayout;
	LinearLayout wrapperLayout;
	/** 当前Wiki的Id */
	String wikiId;

	RelativeLayout loadingLayout;

	WikiClassDetailEntity classDetail;
	WikiClassEntity classEntity;

	private final String charset = "utf-8";

	private void showLoading() {
		if (loadingLayout.getVisibility() != View.VISIBLE) {
			loadingLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Does nothing for a null entity; otherwise it reveals the layout hidden in onCreate and
	 * attaches the teacher click listener only once data exists. The counts are turned into text
	 * by concatenation, and wikiId goes to WebViewUtils along with the content and pictures.
	 */
	static void showDetail(WikiDetailActivity activity, WikiClassEntity entity) {
		if (entity != null) {
			activity.contentLayout.setVisibility(View.VISIBLE);
			activity.wrapperLayout.setOnClickListener(new WikiDetailTeacherClickListener(activity));
			activity.nameView.setText(entity.name);
			activity.schoolView.setText(entity.school);
			activity.titleView.setText(entity.title);
			activity.thanksView.setText("" + entity.good);
			activity.noHelpView.setText("" + entity.bad);
			WebViewUtils.loadContent(activity, activity.contentView, entity.content, "" + activity.wikiId,
					entity.pics);
			AppNavigator.loadAvatar(activity.avatarView, entity.avatar);
		}
	}

	static void hideLoading(WikiDetailActivity activity) {
		if (activity.loadingLayout.getVisibility() != View.GONE) {
			activity.loadingLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_detail_ths:
			// Both votes need a non-empty wikiId, which is null when the extra is missing; 1 is
			// sent for thanks and 0 for no-help.
			if (!TextUtils.isEmpty(wikiId)) {
				showLoading();
				wikiController.getWikiByKeyword(wikiId, 1, new WikiDetailLikeCallback(this));
			}
			break;

		case R.id.ll_detail_nohelp:
			if (!TextUtils.isEmpty(wikiId)) {
				showLoading();
				wikiController.getWikiByKeyword(wikiId, 0, new WikiDetailDislikeCallback(this));
			}
			break;

		case R.id.ll_detail_collect:
			if (!TextUtils.isEmpty(wikiId) && classEntity != null) {
				// Collect also does nothing until classEntity has been loaded.
				wikiController.getWikiByCode("" + classEntity.kid, new WikiDetailActionCallback(this));
			}
			break;

		case R.id.ll_detail_talk:
			// WikiCommentActivity reads item from this extra without a null check, so the comments
			// open only once classEntity has been loaded.
			if (classEntity == null) {
				break;
			}
			Intent intent = new Intent(this, WikiCommentActivity.class);
			// WikiCommentActivity reads this extra as a WikiClassDetailEntity under the same
			// "wikiClass" key.
			intent.putExtra("wikiClass", classDetail);
			startActivity(intent);

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_wiki_deatil);
		// May be null; the click handlers test it with TextUtils.isEmpty before sending any
		// request.
		wikiId = this.getIntent().getStringExtra("extra_wiki_detail_id");

		String title = getString(R.string.title_wiki_detail);
		updateSubTitleBar(title, -1, null);

		nameView = (TextView) this.findViewById(R.id.tv_wiki_detail_name);
		schoolView = (TextView) this.findViewById(R.id.tv_wiki_detail_school);
		titleView = (TextView) this.findViewById(R.id.tv_wiki_detail_title);
		avatarView = (NetworkImageView) this.findViewById(R.id.iv_know_home_photo);
		loadingLayout = (RelativeLayout) this.findViewById(R.id.rl_loading);
		contentLayout = (LinearLayout) this.findViewById(R.id.ll_wiki_detail_);
		contentLayout.setVisibility(View.GONE);
		wrapperLayout = (LinearLayout) this.findViewById(R.id.ll_detail_wapper);
		contentView = (WebView) this.findViewById(R.id.tv_wiki_detail_content);

		this.findViewById(R.id.ll_detail_ths).setOnClickListener(this);
		this.findViewById(R.id.ll_detail_nohelp).setOnClickListener(this);
		this.findViewById(R.id.ll_detail_collect).setOnClickListener(this);
		this.findViewById(R.id.ll_detail_talk).setOnClickListener(this);
		thanksView = (TextView) findViewById(R.id.tv_wd_thanks);
		noHelpView = (TextView) findViewById(R.id.tv_wd_nohelp);

		// One receiver serves both update actions; the same instance must be unregistered in
		// onDestroy.
		IntentFilter filter = new IntentFilter("action_update_zan");
		filter.addAction("action_update_nohelp");
		LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, filter);

		wikiController = WikiController.getInstance();

		showLoading();
		// The overlay is shown before the request, so a callback must call hideLoading to remove
		// it.
		wikiController.getWikiByName(wikiId, new WikiDetailLoadCallback(this));

		UsageReporter.getInstance().report(6007);
	}

	@Override
	protected void onDestroy() {
		// The WebView is hidden and destroyed before super.onDestroy, and the receiver is then
		// removed from the same LocalBroadcastManager it was registered with.
		if (contentView != null) {
			contentView.setVisibility(View.GONE);
			contentView.destroy();
		}

		LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
		super.onDestroy();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onPause() {
		// WebView.onPause and onResume exist only from API 11, which @TargetApi marks; they pause
		// and resume the page's processing along with the activity.
		if (contentView != null) {
			contentView.onPause();
		}
		super.onPause();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onResume() {
		if (contentView != null) {
			contentView.onResume();
		}
		super.onResume();
	}
	
	/**
	 * Created at construction, so the instance exists when onCreate registers it.
	 */
	private BroadcastReceiver updateReceiver = new WikiDetailReceiver(this);
}
