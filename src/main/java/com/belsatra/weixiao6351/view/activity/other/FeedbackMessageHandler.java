/*
 * Applies the FeedbackEntity carried in each message to the FeedbackActivity's adapter, choosing
 * add, refresh or update by the entity's status code. The superclass dispatch runs first, so any
 * callback or handleMessage work happens before the adapter changes.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;

/**
 * @描述 意见反馈的信息处理器
 */
final class FeedbackMessageHandler extends Handler {
    final FeedbackActivity activity;

    FeedbackMessageHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // Every message must carry a FeedbackEntity: any other obj fails the cast, and a null obj
        // fails when status is read.
        FeedbackEntity feedback = (FeedbackEntity) msg.obj;
        switch (feedback.status) {
            case 0:
            case 4:
                activity.adapter.addFeedback(feedback);
                // 继续执行 case 5 的处理
            case 5:
                activity.adapter.refreshFeedback(feedback);
                break;
            case 1: // 发出消息
                activity.adapter.addFeedback(feedback);
                LogUtils.d("FeedbackActivity", " [ onMsgChanged Sending ] ");
                break;
            case 2: // 发送成功通知
                activity.adapter.updateFeedback(feedback);
                LogUtils.d("FeedbackActivity", " [ onMsgChanged Success ] ");
                break;
            case 3: // 发送失败通知
                ToastUtils.showToast("发送失败,请稍后再试!");
                activity.adapter.updateFeedback(feedback);
                LogUtils.d("FeedbackActivity", " [ onMsgChanged Failed ] ");
                break;
            default:
                break;
        }
    }

}
