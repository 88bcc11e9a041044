/*
 * Handles the result of posting a comment on PhysicalDetailActivity. A new SpaceReplyEntity is
 * appended to replyList and shown, a ResultEntity shows its message, and anything else shows the
 * network error.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SpaceReplyEntity;

/**
 * 在此页面发表评论后的回调函数
 *
 */
final class PhysicalDetailReplyCallback implements ResultCallback {


    final PhysicalDetailActivity activity;

    PhysicalDetailReplyCallback(PhysicalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        if (result instanceof SpaceReplyEntity) {
            SpaceReplyEntity reply = (SpaceReplyEntity) result;
            activity.replyList.add(reply);
            activity.commentAdapter.notifyDataSetChanged();
            // Selecting the adapter's count as the position moves the list to its end, so the new
            // comment comes into view.
            activity.listView.setSelection(activity.commentAdapter.getCount());
        } else if (result instanceof ResultEntity){
            ToastUtils.showToast(((ResultEntity) result).getMessage());
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        // Dismissed after every branch, whatever the result.
        activity.loadingDialog.dismiss();
    }

}
