/*
 * Long-press handler for the message list. It stores the row id as activity.selectedPosition for
 * ConfirmDeleteListener and MessageDeleteCallback. It shows the delete dialog only when that
 * message's uid is not 0.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;
import android.widget.AdapterView;

/**
 * Description: 列表项长按监听
 */
final class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final SystemMessageActivity activity;

    MessageItemLongClickListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long position) {
        activity.selectedPosition = (int) position;
        if (activity.messageList.list.get(activity.selectedPosition).uid != 0) {
            activity.deleteDialog.show();
        }
        // Returning true consumes the long press, so no plain item click follows it.
        return true;
    }
}
