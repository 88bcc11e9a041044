/*
 * On a long press of a sent message, copies its text to the clipboard through
 * BaseActivity.setClipboard and shows a short toast. Returning false leaves the event unconsumed,
 * so other long-click handling may still run.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class OutgoingMessageLongClickListener implements View.OnLongClickListener {
    final FeedbackAdapter adapter;
    final FeedbackEntity entity;

    OutgoingMessageLongClickListener(FeedbackAdapter adapter, FeedbackEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final boolean onLongClick(View v) {
        BaseActivity.setClipboard(entity.message);
        ToastUtils.showToast("已复制");

        return false;
    }
}
