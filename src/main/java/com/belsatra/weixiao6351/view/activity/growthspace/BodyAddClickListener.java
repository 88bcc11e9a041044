/*
 * Forwards a tap on the submit control to BodyAddActivity.submit, passing the owning activity; the
 * listener holds no other state.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

/**
 * 提交身标
 */

final class BodyAddClickListener implements View.OnClickListener {
    final BodyAddActivity activity;

    BodyAddClickListener(BodyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BodyAddActivity.submit(activity);
    }
}
