/*
 * Finishes a news send. The sending dialog is always dismissed; a null result shows a network
 * error, and a ResultEntity shows its message. Only a successful result broadcasts ACTION_REFRESH
 * locally and closes the send screen.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class SendResultListener implements ResultCallback {
    final SendHandler sendHandler;

    SendResultListener(SendHandler sendHandler) {
        this.sendHandler = sendHandler;
    }

	@Override
    public final void onResult(Object result) {
        sendHandler.activity.sendingDialog.dismiss();
        if (result != null) {
            ResultEntity resultEntity = (ResultEntity) result;
            ToastUtils.showToast(resultEntity.getMessage());
            if (resultEntity.isResult()) {
                Intent intent = new Intent();
                intent.setAction("ACTION_REFRESH");
                // Sent before finish so ACTION_REFRESH receivers learn of the new post.
                LocalBroadcastManager.getInstance(sendHandler.activity).sendBroadcast(intent);
                sendHandler.activity.finish();
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
