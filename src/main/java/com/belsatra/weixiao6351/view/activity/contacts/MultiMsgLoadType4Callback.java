/*
 * Receives contacts for send type 4 and shows them through showContacts with type 4. A null result
 * instead shows the network error toast.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

import java.util.List;

final class MultiMsgLoadType4Callback implements ResultCallback {
    final MultiMsgActivity activity;

    MultiMsgLoadType4Callback(MultiMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The loading layout is hidden before the outcome is known, so it is cleared either way.
        activity.loadingLayout.setVisibility(View.GONE);
        if (result != null) {
            // A non-null result is cast to List without a check.
            List list = (List) result;
            MultiMsgActivity.showContacts(activity, list, 4);
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
