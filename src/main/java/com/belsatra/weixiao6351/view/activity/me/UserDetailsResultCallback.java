/*
 * Handles a reply for UserDetailsActivity. It closes the dialog, then toasts the message of any
 * ResultEntity. On success it sets result -1, which is Activity.RESULT_OK, and finishes. Any reply
 * that is not a ResultEntity, null included, gets the network error toast.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class UserDetailsResultCallback implements ResultCallback{
    final UserDetailsActivity activity;
	final Dialog dialog;

    UserDetailsResultCallback(UserDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object o) {
        this.dialog.dismiss();
        if(o instanceof ResultEntity) {
            ResultEntity entity = (ResultEntity)o;
            // The message is toasted before the success check, so failures show it too and leave
            // the screen open.
            ToastUtils.showToast(entity.getMessage());
            if(entity.isResult()) {
                this.activity.setResult(-1);
                this.activity.finish();
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }

    }
}
