/*
 * Closes the activity's delete dialog on any button, and deletes the message picked by long click
 * only when the button code is 12345.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;

final class DeleteMessagesConfirmListener implements DialogInterface.OnClickListener {

    final CircleMessageListActivity activity;
    DeleteMessagesConfirmListener(CircleMessageListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteDialog.dismiss();
        if (which == 12345)
            activity.deleteSelectedMessage();
    }
}
