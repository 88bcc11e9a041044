/*
 * Handles the server reply to the class thread post that ClassThreadSendHandler submits through
 * forumsController.submitForums. On success it reports usage, marks the activity result OK, sends
 * two local broadcasts and finishes the activity. On a refused post the activity stays open.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.fragment.MyClassDetailView;

final class ClassThreadSendCallback
        implements ResultCallback
{
    final ClassThreadSendHandler handler;

    ClassThreadSendCallback(ClassThreadSendHandler paramClassThreadSendHandler)
    {
        this.handler = paramClassThreadSendHandler;
    }

    @Override
    public final void onResult(Object paramObject)
    {
        // The progress dialog is dismissed before any branch, so it closes on success, on a
        // refused post and on null alike.
        this.handler.activity.progressDialog.dismiss();
        if (paramObject != null)
        {
            ResultEntity localResultEntity = (ResultEntity)paramObject;
            // The server message is shown whether or not the post succeeded.
            ToastUtils.showToast(localResultEntity.getMessage());
            if (localResultEntity.isResult())
            {
                UsageReporter.getInstance();
                UsageReporter.report(8033);
                this.handler.activity.setResult(-1);
                Intent localIntent1 = new Intent();
                // The first broadcast uses MyClassDetailView's class name as its action and
                // carries what=101; the second uses a plain action string and no extras.
                localIntent1.setAction(MyClassDetailView.class.getName());
                localIntent1.putExtra("what", 101);
                LocalBroadcastManager.getInstance(this.handler.activity).sendBroadcast(localIntent1);
                Intent localIntent2 = new Intent("action_refresh_class_send");
                LocalBroadcastManager.getInstance(this.handler.activity).sendBroadcast(localIntent2);
                this.handler.activity.finish();
            }
        }
        else
        {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
