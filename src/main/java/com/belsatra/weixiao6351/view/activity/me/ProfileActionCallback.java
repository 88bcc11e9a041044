/*
 * Handles the reply to an action started from UserProfileActivity. It closes the dialog first. On
 * success it reports usage and reloads the profile for activity.uid so the screen shows the new
 * state. Any non-blank server message is then toasted, and a null reply shows the network error
 * text.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ProfileActionCallback implements ResultCallback {
    final UserProfileActivity activity;
	final Dialog dialog;

    ProfileActionCallback(UserProfileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object o) {
        this.dialog.dismiss();
        if(o != null) {
            // The cast expects every non-null reply to be a ResultEntity; any other type throws
            // ClassCastException here.
            ResultEntity result = (ResultEntity)o;
            if(result.isResult()) {
                UsageReporter.getInstance();
                UsageReporter.report(9010);
                this.activity.loadProfile(this.activity.uid);
            }

            // This runs on failure as well as success, so the server's message appears either way.
            if(!StringUtils.isBlank(result.getMessage())) {
                ToastUtils.showToast(result.getMessage());
            }
        } else {
            ToastUtils.showToast(this.activity.getString(R.string.network_or_server_error));
        }

    }

}
