/*
 * Handles the exit confirmation dialog: every button dismisses the dialog, and only a click whose
 * which value equals 12345 also finishes the add activity.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.DialogInterface;

/**
 * 处理提示对话框点击事件
 */

final class BodyAddExitListener implements DialogInterface.OnClickListener {
    final BodyAddActivity activity;

    BodyAddExitListener(BodyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (which == 12345) {
            activity.finish();
        }
    }
}
