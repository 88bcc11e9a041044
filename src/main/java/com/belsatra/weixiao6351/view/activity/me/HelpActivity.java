/*
 * Shows the help page in a WebView. Opening the screen logs usage event 11017 and takes the title
 * from the intent. It sets UTF-8 as the default text encoding and turns zoom and the zoom controls
 * off, then starts HelpUrlLoader on a new thread with the activity and the help_url string.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * 帮助页面
 */
public class HelpActivity extends BaseActivity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance();
		UsageReporter.report(11017);
		final LayoutInflater inflater = LayoutInflater.from(this);
		final View view = inflater.inflate(R.layout.activity_help, null);
		this.setContentView(view);
		Intent intent = getIntent();
		updateSubTitleBar(intent.getStringExtra("title"), -1, null);

		webView = (WebView) findViewById(R.id.web_view);
		WebSettings settings = webView.getSettings();
		// The encoding applies to content that does not declare its own charset.
		settings.setDefaultTextEncodingName("utf-8");
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		String url = getString(R.string.help_url);
		// The loader runs off the main thread. Android requires WebView methods to be called on
		// the main thread.
		new Thread(new HelpUrlLoader(this, url)).start();
	}
}
