/*
 * Shows a news summary as HTML in a WebView. onCreate reads the "title" and "sid" extras, shows
 * the loading layout, configures the WebView and asks NewsController to fetch the summary, passing
 * an HtmlResultCallback bound to this activity. The static showContent receives the activity
 * explicitly, loads non-empty content and installs HtmlWebChromeClient. Back presses walk the
 * WebView history past entries without a title. Rotation toggles full screen and the title bar.
 * The pause, resume and destroy callbacks are forwarded to the WebView.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.WebViewUtils;
import com.belsatra.weixiao6351.controller.wiki.NewsController;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.ArrayList;

/**
 * HTML 专用Activity
 */
public class HtmlActivity extends BaseActivity {
    /**
     * Page title from the "title" extra, shown in the title bar and passed to
     * WebViewUtils.loadContent with the content.
     */
    String title;
    /**
     * Read only in onConfigurationChanged, where true keeps the title bar visible in landscape.
     */
    boolean fullScreen;
    RelativeLayout loadingLayout;
    WebView webView;

    private String sid;
    /**
     * Holds the title of the last history entry that onBackPressed examined.
     */
    private String pageTitle;
    private NewsController htmlManager;

    /**
     * 内容不为空时加载网页内容
     */
    static void showContent(HtmlActivity activity, String content, ArrayList list) {
        // Empty content leaves the WebView and its chrome client unchanged.
        if (!StringUtils.isEmpty(content)) {
            WebViewUtils.loadContent(activity, activity.webView, content, activity.title, list);
            HtmlWebChromeClient chromeClient = new HtmlWebChromeClient(activity);
            activity.webView.setWebChromeClient(chromeClient);
        }
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        if (webView != null) {
            // 跳过没有标题的历史页面
            WebBackForwardList webList = webView.copyBackForwardList();
            int current = webList.getCurrentIndex();
            int steps = 0;
            // Walks back from the current entry until one has a non-empty title. For example, with
            // current index 3, entry 2 untitled and entry 1 titled, the loop ends with steps 2 and
            // the WebView moves back by 2.
            while (!handled && current - steps > 0) {
                steps++;
                // current - steps is at least 0 here, a valid index.
                WebHistoryItem item = webList.getItemAtIndex(current - steps);
                pageTitle = item.getTitle();
                if (!TextUtils.isEmpty(pageTitle)) {
                    handled = true;
                }
            }
            // If every earlier entry is untitled, steps equals the current index, so the WebView
            // still moves to entry 0 while handled stays false and the default back handling also
            // runs.
            if (steps > 0) {
                webView.goBackOrForward(-steps);
            }

        }
        if (!handled) {
            super.onBackPressed();
        }
    }

    /**
     * 全屏状态切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape always enters full screen and hides the title bar unless fullScreen is set.
        // Portrait exits full screen and shows the bar again.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WebViewUtils.enterFullScreen(this);
            View bar = findViewById(R.id.rl_title_parent);
            if (!fullScreen && bar != null) {
                bar.setVisibility(View.GONE);
            }
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WebViewUtils.exitFullScreen(this);
            View bar = findViewById(R.id.rl_title_parent);
            if (bar != null) {
                bar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_web_view, null);
        setContentView(view);

        htmlManager = new NewsController();
        Intent it = getIntent();
        title = it.getStringExtra("title");
        sid = it.getStringExtra("sid");

        updateSubTitleBar(title, -1, null);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        webView = (WebView) findViewById(R.id.web_view);
        // Configured before the fetch starts, so the result loads into a prepared WebView.
        WebViewUtils.setupWebView(webView);

        htmlManager.fetchNewsSummary(sid, title, new HtmlResultCallback(this) );
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
        htmlManager = null;
        super.onDestroy();
    }

    /**
     * WebView.onPause and onResume became public in API 11 (HONEYCOMB), which this annotation
     * marks.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

}
