/*
 * Reloads the detail screen's comments from index 0 on click, the same load a pull-to-refresh
 * starts.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

    final CircleDetailActivity activity;
    ReloadClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.loadComments(0);
    }
}
