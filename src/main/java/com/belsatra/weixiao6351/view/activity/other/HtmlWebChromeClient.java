/*
 * Lets HtmlActivity's web view enter and leave full-screen custom views, passing each change to
 * WebViewUtils and recording it in the activity's fullScreen flag.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.view.View;
import android.webkit.WebChromeClient;

import com.belsatra.weixiao6351.controller.utils.WebViewUtils;

/**
 * @描述 htmlwebchrome客户端
 */
final class HtmlWebChromeClient extends WebChromeClient {
    final HtmlActivity activity;

    HtmlWebChromeClient(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        WebViewUtils.setCustomViewShown(false, activity.webView, activity);
        activity.fullScreen = false;
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        WebViewUtils.showCustomView(activity.webView, activity, view, callback);
        // The flag is package-visible, so other code in the activity can check whether a custom
        // view is currently up.
        activity.fullScreen = true;
    }
}
