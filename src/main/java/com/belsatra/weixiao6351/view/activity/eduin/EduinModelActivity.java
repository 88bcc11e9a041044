/*
 * Shows one item's content in a WebView, taking the body, title and picture list from the intent
 * extras that EduinMoreModelActivity fills in. The title is also joined with AppConfig.appCode to
 * form the name argument passed to WebViewUtils.loadContent. The WebView is paused, resumed and
 * destroyed together with the activity's own lifecycle.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.WebViewUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.ArrayList;

public class EduinModelActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_eduin_webview);

        String data = getIntent().getStringExtra("extra_model_data");
        String title = getIntent().getStringExtra("extra_model_title");
        ArrayList<String> pics = getIntent().getStringArrayListExtra("extra_model_pics");

        webView = (WebView) findViewById(R.id.wv_eduin);
        // With a null title the name becomes "null_" followed by the app code, since Java string
        // concatenation prints null as text.
        WebViewUtils.loadContent(this, webView, data, title + "_" + AppConfig.appCode, pics);

        updateSubTitleBar(title, -1, null);
    }

    @TargetApi(11)
    @Override
    protected void onPause() {
        if (webView!=null) {
            webView.onPause();
        }
        super.onPause();
    }

    @TargetApi(11)
    @Override
    protected void onResume() {
        if (webView!=null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (webView!=null) {
            // The view is hidden before destroy is called, and the null check covers the case
            // where onCreate never assigned it.
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
        super.onDestroy();
    }
}
