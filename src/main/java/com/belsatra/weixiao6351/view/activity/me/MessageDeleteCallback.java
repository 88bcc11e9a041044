/*
 * Completes a single-message delete request and hides the activity's loading layout. On a
 * successful reply it removes the entry at activity.selectedPosition from list, redraws the
 * adapter and updates the tips view. The reply's message is toasted whether the delete worked or
 * not. A null reply shows the network error.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.ArrayList;

/**
 * Description: 删除消息结果回调
 */
final class MessageDeleteCallback implements ResultCallback {

    final SystemMessageActivity activity;
    final ArrayList list;

    MessageDeleteCallback(SystemMessageActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onResult(Object result) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (result != null) {
            ResultEntity entity = (ResultEntity) result;
            if (entity.isResult()) {
                // selectedPosition comes from the long-click listener, so the list must not change
                // order between the long press and this reply.
                list.remove(activity.selectedPosition);
                activity.messageAdapter.notifyDataSetChanged();
                activity.updateTipsView();
            }
            ToastUtils.showToast(entity.getMessage());
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
