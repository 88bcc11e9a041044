/*
 * Dialog click handler for the detail screen that finishes BodyDetailActivity on any button,
 * without checking which one was pressed.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.DialogInterface;

/**
 * 点击后关闭页面
 */

final class BodyDetailFinishListener implements DialogInterface.OnClickListener {
    final BodyDetailActivity activity;

    BodyDetailFinishListener(BodyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
