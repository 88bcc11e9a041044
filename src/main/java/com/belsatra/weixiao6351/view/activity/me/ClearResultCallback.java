/*
 * Finishes the clear-all request started by ClearConfirmListener. It dismisses the loading dialog
 * it was given. On a successful ResultEntity it resets the activity's last id, empties its message
 * list and adapter, and then runs onPostLoad. A failed ResultEntity does nothing more. Any other
 * reply, including null, fails the instanceof test and shows the network error toast.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SystemMessageEntity;

import java.util.ArrayList;

/**
 * Description: 清空消息结果回调
 */
final class ClearResultCallback implements ResultCallback {

    final ClearConfirmListener listener;
    final Dialog dialog;

    ClearResultCallback(ClearConfirmListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object result) {
        // The dialog is dismissed before any branch, so no outcome leaves the loading dialog on
        // screen.
        dialog.dismiss();
        if (result instanceof ResultEntity) {
            if (((ResultEntity) result).isResult()) {
                // On success the local messages are cleared and the adapter gets a new empty list
                // before onPostLoad runs with messageList.
                SystemMessageActivity.resetLastId(listener.activity);
                SystemMessageActivity.clearMessageList(listener.activity);
                listener.activity.messageAdapter.setMessages(new ArrayList<SystemMessageEntity>());
                listener.activity.messageAdapter.notifyDataSetChanged();
                SystemMessageActivity.onPostLoad(listener.activity, listener.activity.messageList);
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
