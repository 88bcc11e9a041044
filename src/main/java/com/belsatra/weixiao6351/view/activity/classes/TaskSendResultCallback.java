/*
 * Finishes a homework send. It dismisses the loading dialog and shows the server's message. On
 * success it reports event 8023, sets RESULT_OK, broadcasts ACTION_HOMEWORK_CHANGED, stores the
 * title as the last homework title and closes the screen.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class TaskSendResultCallback implements ResultCallback {
    /**
     * The activity is reached through the handler that created this callback.
     */
    final TaskSendHandler handler;

    TaskSendResultCallback(TaskSendHandler handler){
        this.handler = handler;
    }

    @Override
    public final void onResult(Object object) {
        handler.activity.loadingDialog.dismiss();
        if (null != object) {
            ResultEntity resultEntity = (ResultEntity) object;
            ToastUtils.showToast(resultEntity.getMessage());
            // A refused send keeps the screen open, with the message toast as the only feedback.
            if (resultEntity.isResult()) {
                UsageReporter.getInstance();
                UsageReporter.report(8023);
                handler.activity.setResult(Activity.RESULT_OK);
                Intent refreshHomework = new Intent("ACTION_HOMEWORK_CHANGED");
                LocalBroadcastManager.getInstance(handler.activity).sendBroadcast(refreshHomework);
                // The title is read from the edit box when the result arrives, not when the send
                // started.
                SettingStore.getInstance().setLastHomeworkTitle(handler.activity.titleEdit.getText().toString());
                handler.activity.finish();
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
