/*
 * Shows the credit store page in a WebView and keeps the title bar and a progress bar in step with
 * it. CreditStoreWebViewClient keeps followed links inside this web view and records currentUrl.
 * CreditStoreChromeClient sends page titles through updateTitle and load progress through
 * progressHandler. The back key steps through the page history before it closes the screen.
 */
package com.belsatra.weixiao6351.view.activity.points;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.WebViewUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class CreditStoreActivity extends BaseActivity {

    WebView webView;
    /**
     * Set by the web view client on each followed link; the back handler updates or clears it.
     */
    String currentUrl;
    private String url;
    private String currentTitle;

    /**
     * Receives progress messages from the chrome client and drives progressBar.
     */
    Handler progressHandler = new ProgressHandler(this);

    ProgressBar progressBar;

    // Lets the chrome client update the title bar from outside the activity
    static void updateTitle(CreditStoreActivity activity, String title) {
        activity.updateSubTitleBar(title, -1, null);
    }

    @Override
    public void onBackPressed() {
        // Becomes true once a back step lands on a history entry that has a title; only then is
        // the key consumed.
        boolean canBack = false;
        if (this.webView != null) {
            // Steps back one entry at a time, passing over entries with empty titles. With history
            // A, B (untitled), C and C current, the first pass reads B and goes back. The second
            // pass reads A, goes back and stops, because A has a title.
            while (this.webView.canGoBack() && !canBack) {
                WebBackForwardList webBackForwardList = this.webView.copyBackForwardList();
                int currentIndex = webBackForwardList.getCurrentIndex();

                currentTitle = webBackForwardList.getItemAtIndex(currentIndex - 1).getTitle();
                currentUrl = webBackForwardList.getItemAtIndex(currentIndex - 1).getUrl();

                this.webView.goBack();
                // On the first history entry there is no earlier page, so currentUrl is cleared.
                if (!this.webView.canGoBack()) {
                    currentUrl = null;
                }
                if (!TextUtils.isEmpty(currentTitle)) {
                    canBack = true;
                }
            }
        }
        if (canBack) {
            return;
        }
        // Reached with no web view or when no titled entry was found. The activity then closes,
        // even if the web view has already stepped back.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        url = getIntent().getStringExtra("url");
        String parentTitle = getIntent().getStringExtra("title");
        updateSubTitleBar(parentTitle, -1, null);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        webView = (WebView) findViewById(R.id.web_view);
        WebViewUtils.setupWebView(webView);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        RelativeLayout loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingView.setVisibility(View.GONE);
        webView.setWebViewClient(new CreditStoreWebViewClient(this, loadingView));

        ImageView img = (ImageView) findViewById(R.id.sub_title_bar_img_left);
        img.setBackgroundResource(R.drawable.btn_close);

        CreditStoreChromeClient chromeClient = new CreditStoreChromeClient(this);
        webView.setWebChromeClient(chromeClient);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Hidden before destroy so the view is off screen while it is torn down.
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
        super.onDestroy();
    }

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
