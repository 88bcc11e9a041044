/*
 * Handles the delete confirmation for a single message. It closes the activity's delete dialog,
 * and only for button 12345 deletes the message at the position stored by the long-click listener.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.DialogInterface;

/**
 * Description: 确认删除监听
 */
final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final SystemMessageActivity activity;

    ConfirmDeleteListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteDialog.dismiss();
        if (which == 12345) {
            SystemMessageActivity.deleteSelectedMessage(activity);
        }
    }
}
