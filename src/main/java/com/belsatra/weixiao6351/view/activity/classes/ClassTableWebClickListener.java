/*
 * Opens WebViewActivity on the URL given at construction, with an empty title and type 7, when the
 * attached view is clicked. Each listener instance holds exactly one URL.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;

final class ClassTableWebClickListener implements View.OnClickListener {
    final ClassTableActivity activity;
    final String url;

    ClassTableWebClickListener(ClassTableActivity _activity, String _url) {
        activity = _activity;
        url = _url;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "");
        intent.putExtra("type", 7);
        activity.startActivity(intent);
    }
}
