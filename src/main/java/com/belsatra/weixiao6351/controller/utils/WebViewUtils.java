/*
 * Configures a WebView, fills it with html or a page, and wires a fresh JS bridge and
 * WebViewClient on every load. It also manages the full-screen view a page asks for. customView
 * and customViewCallback are static, so there is one full-screen view for the whole app.
 * showCustomView stores them, and setCustomViewShown(false) must follow to remove the view, tell
 * the page, and restore the WebView and window.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.belsatra.weixiao6351.controller.webview.ImageClickWebViewClient;
import com.belsatra.weixiao6351.controller.webview.WebViewJsBridge;

import java.util.ArrayList;

/**
 * Sets up the WebViews that show server content: taps on its pictures open the picture viewer
 * and taps on its links the file download, through WebViewJsBridge under the name
 * "imageListener" that ImageClickWebViewClient's script calls. Also shows a page's full-screen
 * view (a video) over the activity.
 */
public final class WebViewUtils {

    /**
     * Set by showCustomView and cleared by setCustomViewShown(false); it is null when nothing is
     * in full screen.
     */
    private static View customView;
    private static WebChromeClient.CustomViewCallback customViewCallback;

    private WebViewUtils() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page's script to reach the "imageListener" bridge that
        // loadContent adds.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public static void loadContent(Context context, WebView webView, String content, String fileId,
                                   ArrayList<String> pics) {
        loadContent(context, webView, content, fileId, pics, null);
    }

    /**
     * Shows content, an html text or (when it starts with "http") a page's address; fileId and
     * pics go to the viewer and the download a tap opens. callback hears each load event.
     */
    @SuppressLint("JavascriptInterface")
    public static void loadContent(Context context, WebView webView, String content, String fileId,
                                   ArrayList<String> pics, ResultCallback callback) {
        setupWebView(webView);
        // The interface is registered before the load starts, so the page's script finds it from
        // its first run.
        webView.addJavascriptInterface(new WebViewJsBridge(context, fileId, pics), "imageListener");
        ImageClickWebViewClient client = new ImageClickWebViewClient(webView);
        client.setCallback(callback);
        webView.setWebViewClient(client);
        // Both http and https addresses load as pages. Anything else, null included, is handed
        // over as html text.
        if (content != null && content.startsWith("http")) {
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    /**
     * Shows the page's full-screen view in place of the WebView.
     */
    public static void showCustomView(WebView webView, Activity activity, View view,
                                      WebChromeClient.CustomViewCallback callback) {
        customView = view;
        customViewCallback = callback;
        // android.R.id.content is the activity's root FrameLayout, so the view is laid over all of
        // its content at full size.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The WebView is hidden, not removed, so it keeps its page for when the full-screen view
        // closes.
        webView.setVisibility(View.GONE);
        enterFullScreen(activity);
    }

    /**
     * shown false takes the full-screen view away and brings the WebView back.
     */
    public static void setCustomViewShown(boolean shown, WebView webView, Activity activity) {
        if (shown) {
            // Showing goes through showCustomView, so true has nothing to do here.
            return;
        }
        if (customView != null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(customView);
            customView = null;
        }
        if (customViewCallback != null) {
            // onCustomViewHidden tells the WebChromeClient side that the view is gone, so the page
            // can leave its full-screen state.
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        webView.setVisibility(View.VISIBLE);
        exitFullScreen(activity);
    }

    public static void enterFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void exitFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Asks the user whether the page at origin may have the device's location, and tells callback. */
    public static void promptGeolocation(Context context, final String origin,
            final GeolocationPermissions.Callback callback) {
        // The dialog cannot be cancelled, so the user always ends it with one of the two buttons
        // and callback is invoked either way.
        new AlertDialog.Builder(context)
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The last false asks the WebView not to remember the choice, so the page
                        // has to ask again next time.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
