/*
 * Reacts to a failed network request on GetPasswordActivity by showing the network-or-server error
 * message as a toast and then dismissing the activity's progress dialog, so the screen is left
 * usable after the failure.
 */
package com.belsatra.weixiao6351.view.activity.login;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class GetPasswordErrorListener2 implements ErrorListener {
    final GetPasswordActivity activity;

    GetPasswordErrorListener2(GetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(this.activity.getString(R.string.network_or_server_error));
        this.activity.progressDialog.dismiss();
    }
}
