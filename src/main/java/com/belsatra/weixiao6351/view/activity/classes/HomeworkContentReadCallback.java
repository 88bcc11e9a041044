/*
 * Handles the reply to a homework read report. A successful ResultEntity broadcasts
 * ACTION_HOMEWORK_CHANGED to local receivers of that action. A refused one only hides the loading
 * layout, and null hides it and shows a network error.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class HomeworkContentReadCallback
        implements ResultCallback
{
    final HomeworkContentActivity activity;

    HomeworkContentReadCallback(HomeworkContentActivity paramHomeworkContentActivity)
    {
        this.activity = paramHomeworkContentActivity;
    }

    @Override
    public final void onResult(Object paramObject)
    {
        if (paramObject != null)
        {
            // The success branch leaves loadingLayout as it is; only the two other branches hide
            // it.
            if (((ResultEntity)paramObject).isResult())
            {
                Intent localIntent = new Intent("ACTION_HOMEWORK_CHANGED");
                LocalBroadcastManager.getInstance(this.activity).sendBroadcast(localIntent);
                return;
            }
            this.activity.loadingLayout.setVisibility(8);
            return;
        }
        this.activity.loadingLayout.setVisibility(8);
        ToastUtils.showToast(R.string.network_or_server_error);
    }
}
