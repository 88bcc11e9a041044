/*
 * Closes the activity's clear dialog on any button, and clears all messages only when the button
 * code passed in is 12345.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;

final class ClearMessagesConfirmListener implements DialogInterface.OnClickListener {

    final CircleMessageListActivity activity;
    ClearMessagesConfirmListener(CircleMessageListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearDialog.dismiss();
        if (which == 12345)
            activity.clearAllMessages();
    }
}
