/*
 * Routes a tap on a chat message body by msgType to the adapter's image viewer or its voice
 * player, using the message and holder captured when the row was bound.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.model.jentity.TMsg;

/**
 * A tap on a chat message body: type 1 opens the images, type 2 plays the voice. Other types do
 * nothing.
 */
final class MessageClickListener3 implements View.OnClickListener {

    final MessageAdapter adapter;
    final TMsg msg;
    final MessageViewHolder2 holder;

    MessageClickListener3(MessageAdapter adapter, TMsg msg, MessageViewHolder2 holder) {
        this.adapter = adapter;
        this.msg = msg;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Type 1 records a usage event before opening the images; type 2 also passes the row's
        // holder along with the message.
        switch (msg.msgType) {
            case 1:
                UsageReporter.getInstance();
                UsageReporter.report(16006);
                MessageAdapter.showImages(adapter, msg);
                break;
            case 2:
                MessageAdapter.playVoice(adapter, msg, holder);
                break;
            default:
                break;
        }
    }
}
