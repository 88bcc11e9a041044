/*
 * Handles the reply to a verify-code request on RegisterActivity: it always dismisses the progress
 * dialog first, shows the reply's message, and on a negative result cancels the running countdown.
 */
package com.belsatra.weixiao6351.view.activity.login;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class RegisterCodeCallback implements ResultCallback {
    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        this.activity.progressDialog.dismiss();
        if(result != null) {
            ResultEntity entity = (ResultEntity)result;
            if(!entity.isResult()) {
                // stop the countdown and re-enable the verify code button
                this.activity.handler.removeMessages(1);
                // Removing the pending messages before sending 3 keeps a queued tick from
                // rewriting the button text after it is restored.
                this.activity.handler.removeMessages(2);
                this.activity.handler.sendEmptyMessage(3);
            }

            ToastUtils.showToast(entity.getMessage());
        } else {
            // A null result means no reply arrived, so only the generic network-or-server error is
            // shown.
            ToastUtils.showToast(R.string.network_or_server_error);
        }

    }
}
