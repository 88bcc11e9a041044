/*
 * Handles the server reply to clearing all circle messages, hiding the loading layout first.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.ArrayList;

final class ClearListCallback implements ResultCallback {

    final CircleMessageListActivity activity;
    final ArrayList list;
    ClearListCallback(CircleMessageListActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }
    @Override
    public void onResult(Object object) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (object != null) {
            ResultEntity resultEntity = (ResultEntity) object;
            // Only a successful result empties the held list, redraws it and reloads from page 0.
            // The server's message is shown either way.
            if (resultEntity.isResult()) {
                // With a null list, both the local clear and the reload are skipped.
                if (list != null) {
                    list.clear();
                    activity.adapter.notifyDataSetChanged();
                    activity.loadMessages(0);
                }
            }
            ToastUtils.showToast(resultEntity.getMessage());
        } else {
            // A null reply means the request failed, so the generic error toast is shown.
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
