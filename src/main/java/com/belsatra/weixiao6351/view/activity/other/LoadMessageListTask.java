/*
 * Fetches the feedback list from the activity's controller and posts it to the activity's message
 * handler under the feedback_load_msg_list id, so the list is handled on that handler's thread.
 */
package com.belsatra.weixiao6351.view.activity.other;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;

import java.util.List;

/**
 * @描述 加载消息列表的任务
 */
final class LoadMessageListTask implements Runnable {

    final FeedbackActivity activity;

    LoadMessageListTask(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<FeedbackEntity> list = activity.feedbackController.getFeedbackList();
        activity.messageHandler.obtainMessage(R.id.feedback_load_msg_list, list).sendToTarget();
    }
}
