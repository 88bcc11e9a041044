/*
 * Handles the back button on the add screen: with unsaved data it shows the exit dialog, otherwise
 * it closes the activity at once.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

/**
 * 监听返回键事件
 */

final class BodyAddBackClickListener implements View.OnClickListener {
    final BodyAddActivity activity;

    BodyAddBackClickListener(BodyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.hasUnsavedData()) {
            activity.showExitDialog();
        } else {
            activity.finish();
        }
    }
}
