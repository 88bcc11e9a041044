/*
 * Receives the server's reply to an action submitted from SystemMessageDetailActivity and first
 * dismisses the loading dialog. On a successful ResultEntity it closes the activity with RESULT_OK
 * and an Intent whose action string is the title of the action at index, which tells the caller
 * which action ran. The message of any ResultEntity is shown as a toast. A null reply or a reply
 * of another type shows the generic network error.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Activity;
import android.content.Intent;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * Description: 通用系统消息操作处理回调
 */
final class ActionResultCallback implements ResultCallback {

    final SystemMessageDetailActivity activity;
    final int index;

    ActionResultCallback(SystemMessageDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onResult(Object result) {
        activity.loadingDialog.dismiss();
        if (result != null) {
            if (result instanceof ResultEntity) {
                ResultEntity entity = (ResultEntity) result;
                if (entity.isResult()) {
                    Intent intent = new Intent();
                    intent.setAction(activity.entity.action_message.actions.get(index).title);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                // This toast runs after success as well as failure, after finish has been
                // requested.
                ToastUtils.showToast(entity.getMessage());
            } else {
                ToastUtils.showToast(R.string.network_or_server_error);
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
