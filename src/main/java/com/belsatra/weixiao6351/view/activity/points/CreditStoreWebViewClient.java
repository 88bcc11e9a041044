/*
 * Hides the loading view of CreditStoreActivity whenever a resource loads or a page finishes. It
 * also keeps every followed link inside the activity's own web view.
 */
package com.belsatra.weixiao6351.view.activity.points;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

final class CreditStoreWebViewClient extends WebViewClient {

    final CreditStoreActivity activity;
    final RelativeLayout loadingView;

    CreditStoreWebViewClient(CreditStoreActivity activity, RelativeLayout loadingView) {
        this.activity = activity;
        this.loadingView = loadingView;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        loadingView.setVisibility(View.GONE);
        super.onLoadResource(view, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        loadingView.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true tells the WebView the app has handled the link.
        // currentUrl records the link for the back handler.
        activity.webView.loadUrl(url);
        activity.currentUrl = url;
        return true;
    }

}
