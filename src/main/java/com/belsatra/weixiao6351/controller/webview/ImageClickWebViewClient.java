/*
 * WebViewClient that injects a script giving every img and every a element a click handler. The
 * handlers call a JavaScript object named imageListener, whose openImage and openFile match
 * WebViewJsBridge. An optional ResultCallback is fired with null on each resource load and when
 * the page finishes, as a plain progress signal. Navigation requested by the page is refused, so
 * link clicks reach the app only through the injected handlers.
 */
package com.belsatra.weixiao6351.controller.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

/**
 * 重写webView在页面加载完成和正在访问的方法，向网络资源中注入js代码
 */
public final class ImageClickWebViewClient extends WebViewClient {

    private WebView wv;
    private ResultCallback callback;
    /**
     * Set on the first injection and never cleared, so this client injects at most once in its
     * lifetime; whichever of onLoadResource or onPageFinished runs first does it.
     */
    private boolean scriptInjected;

    public ImageClickWebViewClient(WebView wv) {
        this.wv = wv;
        scriptInjected = false;
    }

    @SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
    private void injectImageClickScript() {
        if (!scriptInjected) {
            scriptInjected = true;
            // Handlers are bound only to elements present when this runs; img or a elements added
            // later get none.
            wv.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  "
                + "{"
                + "    objs[i].onclick=function()  "
                + "    {  "
                + "        window.imageListener.openImage(this.src);  "
                + "    }  "
                + "}"

                + "var objs1 = document.getElementsByTagName(\"a\"); "
                + "for(var i=0;i<objs1.length;i++)  "
                + "{"
                + "    objs1[i].onclick=function()  "
                + "    {  "
                + "        window.imageListener.openFile(this.href, this.text);  "
                + "    }  "
                + "}"
            +"})()");
        }
    }

    public final void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onLoadResource(WebView wv, String url) {
        injectImageClickScript();
        // Fires for every resource, so a page with many images calls the callback many times.
        if(callback != null){
        	callback.onResult(null);
        }
        super.onLoadResource(wv, url);
    }

    @Override
    public final void onPageFinished(WebView wv, String url) {
        super.onPageFinished(wv, url);
        injectImageClickScript();
        if(callback != null){
        	callback.onResult(null);
        }
    }

    
    @Override
    public final void onPageStarted(WebView arg0, String url, Bitmap arg2) {
        super.onPageStarted(arg0, url, arg2);
    }

    @Override
    public final void onReceivedError(WebView arg0, int arg1, String arg2, String arg3) {
        super.onReceivedError(arg0, arg1, arg2, arg3);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView wv, String url) {
        // Returning true tells the WebView the app handled the URL, so it stays on the current
        // page.
        return true;
    }
}
