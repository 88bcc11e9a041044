/*
 * Handles a page of system messages requested from an offset and hides the loading layout. A
 * SystemMessageListEntity goes to onMessagesLoaded together with that offset. A ResultEntity has
 * its message toasted. A null reply or a reply of any other type shows the network error.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SystemMessageListEntity;

/**
 * Description: 消息列表请求结果
 */
final class MessageListCallback implements ResultCallback {

    final SystemMessageActivity activity;
    /**
     * This is the offset the page was requested from: for example 0 for a refresh, or the current
     * list size for load more.
     */
    final int position;

    MessageListCallback(SystemMessageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(Object result) {
        activity.loadingLayout.setVisibility(View.GONE);
        SystemMessageListEntity msgEntity = null;
        if (result != null) {
            if (result instanceof ResultEntity) {
                ToastUtils.showToast(((ResultEntity) result).getMessage());
            } else if (result instanceof SystemMessageListEntity) {
                msgEntity = (SystemMessageListEntity) result;
                SystemMessageActivity.onMessagesLoaded(activity, msgEntity, position);
            } else {
                ToastUtils.showToast(R.string.network_or_server_error);
            }

        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        // Runs on every outcome. msgEntity stays null unless a list arrived, so onPostLoad
        // must accept null.
        SystemMessageActivity.onPostLoad(activity, msgEntity);
    }
}
