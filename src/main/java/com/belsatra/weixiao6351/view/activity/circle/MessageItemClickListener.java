/*
 * Opens the post detail for a tapped circle message, passing the message's tid.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.CircleMessageEntity;

final class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final CircleMessageListActivity activity;
    MessageItemClickListener(CircleMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps made before any message list has loaded are ignored.
        if (activity.messageList == null || activity.messageList.list == null)
            return;
        // The row id, not the position, indexes the message list, so the adapter's ids must be
        // list indices.
        CircleMessageEntity entity = activity.messageList.list.get((int) id);
        Intent intent = new Intent(activity, CircleDetailActivity.class);
        intent.putExtra("tid", entity.tid);
        activity.startActivity(intent);
    }
}
