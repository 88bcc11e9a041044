/*
 * Handles the server reply to a class news post submitted by ClassNewsSendHandler. It always
 * dismisses the progress dialog first. A non-null ResultEntity has its message toasted; on success
 * it reports a usage event, marks the send activity RESULT_OK, sends two local broadcasts and
 * finishes the activity. A null reply only shows a network or server error toast.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.fragment.MyClassDetailView;

final class ClassNewsPostCallback implements ResultCallback {
    final ClassNewsSendHandler handler;

    ClassNewsPostCallback(ClassNewsSendHandler _handler) {
        handler = _handler;
    }

    @Override
    public final void onResult(Object object) {
        handler.activity.progressDialog.dismiss();
        if (object != null) {
            ResultEntity resultEntity = (ResultEntity) object;
            ToastUtils.showToast(resultEntity.getMessage());
            if (resultEntity.isResult()) {
                UsageReporter.getInstance();
                UsageReporter.report(8015);
                handler.activity.setResult(Activity.RESULT_OK);
                Intent toME = new Intent();
                // The action of this broadcast is MyClassDetailView's class name, and the "what"
                // extra is 101.
                toME.setAction(MyClassDetailView.class.getName());
                toME.putExtra("what", 101);
                LocalBroadcastManager.getInstance(handler.activity).sendBroadcast(toME);

                // This is one of the two actions that ClassNewsRefreshReceiver and
                // ClassThreadRefreshReceiver answer by reloading from offset 0.
                Intent toClass = new Intent("action_refresh_class_send");
                LocalBroadcastManager.getInstance(handler.activity).sendBroadcast(toClass);
                handler.activity.finish();
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
