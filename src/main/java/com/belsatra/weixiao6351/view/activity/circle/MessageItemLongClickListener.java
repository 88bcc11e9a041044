/*
 * Stores the long-pressed row id as the activity's position and shows the delete dialog. Returning
 * true consumes the long press, so no ordinary click follows.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;
import android.widget.AdapterView;

final class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final CircleMessageListActivity activity;
    MessageItemLongClickListener(CircleMessageListActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.position = (int) id;
        activity.deleteDialog.show();
        return true;
    }
}
