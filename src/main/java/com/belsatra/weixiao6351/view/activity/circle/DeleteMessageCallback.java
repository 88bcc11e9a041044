/*
 * Handles the server reply to deleting one circle message, hiding the loading layout first.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.ArrayList;

final class DeleteMessageCallback implements ResultCallback {

    final CircleMessageListActivity activity;
    final ArrayList list;
    DeleteMessageCallback(CircleMessageListActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onResult(Object object) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (object != null) {
            ResultEntity resultEntity = (ResultEntity) object;
            // On success, the row at activity.position, which the long-click listener set, is
            // removed locally. The adapter is redrawn and the tips view updated, and no reload is
            // made.
            if (resultEntity.isResult()) {
                list.remove(activity.position);
                activity.adapter.notifyDataSetChanged();
                activity.updateTipsView();
            }
            // The server's message is shown whether or not the delete succeeded.
            ToastUtils.showToast(resultEntity.getMessage());
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
