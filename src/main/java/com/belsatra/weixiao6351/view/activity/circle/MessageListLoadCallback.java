/*
 * Handles the reply to loading a page of circle messages. A first page, or the first load ever,
 * replaces the held list. When that list has messages, the newest id is saved, a local broadcast
 * announces the change and the red-dot state is updated. Later pages are appended. A result entity
 * only shows its message.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.CircleMessageListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class MessageListLoadCallback implements ResultCallback {

    final CircleMessageListActivity activity;
    final int pageIndex;

    MessageListLoadCallback(CircleMessageListActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(Object object) {
        if (object instanceof CircleMessageListEntity) {
            if (pageIndex == 0 || activity.messageList == null) {
                activity.messageList = (CircleMessageListEntity) object;
                if (activity.hasMessages()) {
                    // Entry 0 is treated as the newest message, and its mid becomes the last-seen
                    // message id.
                    SettingStore.getInstance().setLastCircleMessageId(activity.messageList.list.get(0).mid);
                    Intent intent = new Intent("ACTION_CIRCLE_MESSAGE_CHANGED");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    // For the student role, the class red dot is updated with the message, circle
                    // and newest ids. Other roles clear the explore red dot instead.
                    if (AppNavigator.isStudentRole()) {
                        RedDotManager.getInstance().updateClass(activity.messageId, activity.circleId, activity.messageList.list.get(0).mid);
                    } else {
                        RedDotManager.getInstance().clearExplore();
                    }
                }
            } else {
                // Appending keeps the first page's other fields and refreshes only hasNext.
                CircleMessageListEntity temp = (CircleMessageListEntity) object;
                activity.messageList.list.addAll(temp.list);
                activity.messageList.hasNext = temp.hasNext;
            }
            activity.bindMessages(pageIndex);
        } else if (object instanceof ResultEntity) {
            ResultEntity resultEntity = (ResultEntity) object;
            ToastUtils.showToast(resultEntity.getMessage());
        }
        // These updates run for every reply, including null, so the tips view and clear button
        // always match the list.
        activity.loadingLayout.setVisibility(View.GONE);
        activity.updateTipsView();
        activity.stopListLoading();
    }
}
