/*
 * Handles the server reply for EditPhotosActivity and chooses one of three outcomes by the
 * result's type. An EditPhotosEntity counts as success: its message is shown,
 * ACTION_HOMEWORK_CHANGED is broadcast locally and the activity finishes. Null shows a network
 * error and keeps the screen. Anything else is read as a ResultEntity: ACTION_HOMEWORK_DELETED is
 * broadcast and a dialog shows its message.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.EditPhotosEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class EditPhotosDeleteCallback
        implements ResultCallback
{
    final EditPhotosActivity activity;

    EditPhotosDeleteCallback(EditPhotosActivity paramEditPhotosActivity)
    {
        this.activity = paramEditPhotosActivity;
    }

    @Override
    public final void onResult(Object paramObject)
    {
        // The progress dialog closes first in all three branches.
        this.activity.progressDialog.dismiss();
        if ((paramObject instanceof EditPhotosEntity))
        {
            ToastUtils.showToast(((EditPhotosEntity)paramObject).msg);
            Intent localIntent2 = new Intent("ACTION_HOMEWORK_CHANGED");
            LocalBroadcastManager.getInstance(this.activity).sendBroadcast(localIntent2);
            this.activity.finish();
        }
        else if (paramObject == null)
        {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        else
        {
            Intent localIntent1 = new Intent("ACTION_HOMEWORK_DELETED");
            LocalBroadcastManager.getInstance(this.activity).sendBroadcast(localIntent1);
            ResultEntity localResultEntity = (ResultEntity)paramObject;
            // Here the activity finishes only when the dialog's OK is pressed, through
            // EditPhotosResultDialogListener.
            CustomDialogs.createCommonDialog(this.activity, localResultEntity.getMessage(), this.activity.getString(R.string.ok), null, new EditPhotosResultDialogListener(this)).show();
        }
    }
}
