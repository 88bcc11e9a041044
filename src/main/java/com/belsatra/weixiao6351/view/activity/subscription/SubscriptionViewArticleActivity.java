/*
 * Shows one subscription article in a WebView and offers a popup with share, copy and open rows.
 * onCreate shows the loading overlay and requests the article by aid through
 * LastReadManager.fetchCounts with an ArticleDataCallback. showArticle then either shows a tip or
 * hands the article's url, key and pictures to WebViewUtils.loadContent. The WebView is paused,
 * resumed and destroyed along with the activity.
 */
package com.belsatra.weixiao6351.view.activity.subscription;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.WebViewUtils;
import com.belsatra.weixiao6351.controller.wiki.LastReadManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionArticleDetailEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class SubscriptionViewArticleActivity extends BaseActivity {
	WebView webView;
	RelativeLayout loadingView;
	private LastReadManager controller;
	private String title;
	private int aid;
	SubscriptionArticleDetailEntity entity;

	/**
	 * Built on the first showPopup call and reused afterwards. shareView is set at the same time,
	 * so it stays null until then.
	 */
	PopupWindow popup;
	TextView shareView;
	
	View.OnClickListener clickListener = new ArticleShareClickListener(this);

	void showPopup() {
		if (popup == null) {
			View view = LayoutInflater.from(this).inflate(R.layout.layout_web_view_popup, null);
			// The last argument makes the popup focusable, so it takes touches and key events
			// while it is shown.
			popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popup.setTouchable(true);
			popup.setOutsideTouchable(true);
			// An empty BitmapDrawable gives the popup a background, which PopupWindow needs on
			// older Android versions for outside touches to dismiss it.
			popup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
			shareView = (TextView) view.findViewById(R.id.tv_share);
			String circleName = PreferenceStore.getInstance().getCircleName();
			// The share row names the circle stored in preferences, or a fixed default label when
			// none is stored.
			String shareTarget = StringUtils.isEmpty(circleName) ? "校友圈" : circleName;
			shareView.setText("分享到" + shareTarget);
			view.findViewById(R.id.ll_share).setOnClickListener(clickListener);
			view.findViewById(R.id.ll_copy).setOnClickListener(clickListener);
			view.findViewById(R.id.ll_open).setOnClickListener(clickListener);
		}
		// The popup drops down under the title bar's right-hand area each time it is shown.
		RelativeLayout anchor = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
		popup.showAsDropDown(anchor);
	}

	/**
	 * Only the error branches hide the loading overlay here. On success, the overlay stays visible
	 * while WebViewUtils.loadContent runs with an ArticleHideCallback.
	 */
	void showArticle(Object obj) {
		if (obj instanceof ResultEntity) {
			showTipsView(false, true, ((ResultEntity) obj).getMessage());
			loadingView.setVisibility(View.GONE);
		} else if (obj instanceof SubscriptionArticleDetailEntity) {
			entity = (SubscriptionArticleDetailEntity) obj;
			// The article title and id are joined into one string, so title Notice with aid 12
			// gives Notice12.
			WebViewUtils.loadContent(this, webView, entity.url, entity.title + entity.aid, entity.pics,
					new ArticleHideCallback(this));
		} else {
			showTipsView(false, true, getResources().getString(R.string.network_or_server_error));
			loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(this).inflate(R.layout.activity_subscription_detail, null);
		setContentView(view);

		webView = (WebView)view.findViewById(R.id.wv_content);
		loadingView = (RelativeLayout) view.findViewById(R.id.rl_loading);
		controller = new LastReadManager();
		loadingView.setVisibility(View.VISIBLE);

		Intent intent = getIntent();
		title = intent.getStringExtra("name");
		// A missing aid extra becomes 0. The screen title comes from the name extra, which is the
		// account name.
		this.aid = intent.getIntExtra("aid", 0);

		updateSubTitleBar(title, R.drawable.icon_more, new ArticleBackClickListener(this));
		// The article is requested together with the task width stored in preferences.
		controller.fetchCounts(aid, PreferenceStore.getInstance().getTaskWidth(), new ArticleDataCallback(this));
		UsageReporter.getInstance(); UsageReporter.report(15003);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is hidden and then destroyed, and only if it was found in the layout.
		if (webView != null) {
			webView.setVisibility(View.GONE);
			webView.destroy();
		}	
		controller = null;
	}

	/**
	 * WebView.onPause and onResume became public API in Honeycomb, which this annotation marks.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onPause() {
		super.onPause();
		if (webView != null)
			webView.onPause();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onResume() {
		// The WebView is resumed before super.onResume, the reverse of onPause, where super runs
		// first.
		if (webView != null)
			webView.onResume();
		super.onResume();
	}
}
