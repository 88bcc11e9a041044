/*
 * Handles a tap on a group-chat message according to message.type: type 1 reports usage event
 * 16006 and opens the image preview, type 2 plays the voice message with the row's holder, and any
 * other type does nothing.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;

final class MessageClickListener implements View.OnClickListener {

    final MessageViewHolder holder;
    final GroupMessageEntity message;
    final GroupMessageAdapter adapter;

    MessageClickListener(GroupMessageAdapter adapter, GroupMessageEntity message, MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (message.type) {
            case 1:
                UsageReporter.getInstance();
                UsageReporter.report(16006);
                adapter.showImagePreview(message);
                break;
            case 2:
                adapter.playVoice(message, holder);
                break;
            default:
                break;
        }
    }
}
