/*
 * Overrides URLSpan's click so the link opens inside the app.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.content.Context;
import android.content.Intent;
import android.text.style.URLSpan;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;

/**
 * A link in a text that opens its address in the app's WebViewActivity.
 */
public class UrlSpan extends URLSpan {

    public UrlSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("url", getURL());
        // NEW_TASK is needed because the view's context is not always an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
