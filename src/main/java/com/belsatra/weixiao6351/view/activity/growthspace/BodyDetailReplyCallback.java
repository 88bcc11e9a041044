/*
 * Handles the reply to posting a comment on the detail screen. A SpaceReplyEntity is appended to
 * the activity's replies, the adapter is told to redraw, and the list is moved to its end. A
 * ResultEntity shows its message, and anything else shows the network error toast. The loading
 * dialog is dismissed after every outcome.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SpaceReplyEntity;

/**
 * 添加回复的回调
 */

final class BodyDetailReplyCallback implements ResultCallback {
    final BodyDetailActivity activity;

    BodyDetailReplyCallback(BodyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object results) {
        if (results instanceof SpaceReplyEntity) {
            SpaceReplyEntity entity = (SpaceReplyEntity) results;

            // 显示新回复
            activity.replies.add(entity);
            activity.adapter.notifyDataSetChanged();
            activity.listView.setSelection(activity.adapter.getCount());
        } else if (results instanceof ResultEntity) {
            ToastUtils.showToast(((ResultEntity) results).getMessage());
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }

        activity.loadingDialog.dismiss();
    }
}
