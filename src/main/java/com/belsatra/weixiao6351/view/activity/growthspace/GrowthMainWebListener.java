/*
 * Opens WebViewActivity on the activity's helpUrl with "hiderightbutton" set to true. helpUrl is
 * read at click time, so a value set after the listener is built still applies.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;

/**
 * 打开帮助网页的点击回调函数
 *
 */
final class GrowthMainWebListener implements View.OnClickListener {


    final GrowthMainActivity activity;

    GrowthMainWebListener(GrowthMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", activity.helpUrl);
        intent.putExtra("hiderightbutton", true);
        activity.startActivity(intent);
    }

}
