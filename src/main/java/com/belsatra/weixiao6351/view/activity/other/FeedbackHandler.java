/*
 * Applies a loaded feedback list from a message to the feedback screen. It sets the list on the
 * adapter and scrolls to the end. Every message, handled or not, also goes on to the base Handler.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;

import java.util.List;

final class FeedbackHandler extends Handler {

    final FeedbackActivity activity;

    FeedbackHandler(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {

        case R.id.feedback_load_msg_list: {
            UsageReporter.getInstance().report(11016);
            // msg.obj must be a List for this message id; any other type throws ClassCastException
            // here.
            List list = (List) msg.obj;
            activity.adapter.setFeedbacks(list);
            // Selecting position getCount(), one past the last index, scrolls the list to its
            // newest entry.
            activity.msgList.setSelection(activity.adapter.getCount());
            break;
        }
        }
        super.handleMessage(msg);
    }
}
