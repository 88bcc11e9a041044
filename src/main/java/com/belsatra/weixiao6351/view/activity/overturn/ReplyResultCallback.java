/*
 * Handles the server answer to a sent reply. The progress dialog is dismissed first for every
 * outcome, and a ResultEntity's message or a missing answer is shown as a toast. A
 * ReplyResultEntity is copied into a new ReplyEntity and appended to activity.detail.posts.list.
 * That is the list ClassDetailCallback created and gave the adapter, so a detail must have loaded
 * before a reply is sent.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ReplyResultEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ReplyResultCallback implements ResultCallback {
    final OverturnClassDetailActivity activity;

    ReplyResultCallback(OverturnClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object entity) {
        activity.progressDialog.dismiss();
        if (entity != null) {
            if (entity instanceof ResultEntity) {
                ResultEntity result = (ResultEntity) entity;

                if (result != null) {
                    ToastUtils.showToast(result.getMessage());
                } else {
                    ToastUtils.showToast(R.string.network_or_server_error);
                }
            } else {
                // Any answer that is not a ResultEntity is treated as a ReplyResultEntity.
                ReplyResultEntity data = (ReplyResultEntity) entity;

                if (data != null) {
                    ReplyEntity reply = new ReplyEntity();

                    reply.pid = data.pid;
                    reply.uid = data.uid;
                    reply.username = data.username;
                    // The new reply's number follows the rows the adapter already shows; for
                    // example, with 12 rows it becomes 13.
                    reply.num = activity.adapter.getCount() + 1;
                    reply.dateline = data.dateline;
                    reply.message = data.message;
                    reply.pic = data.pic;
                    reply.avatar = data.avatar;
                    // The reply is added to the shown posts list, and the view then scrolls to
                    // the last row, which is the new reply.
                    activity.detail.posts.list.add(reply);
                    activity.adapter.setReplies(activity.detail.posts.list);
                    activity.adapter.notifyDataSetChanged();
                    activity.listView.setSelection(activity.adapter.getCount() - 1);
                } else {
                    ToastUtils.showToast(R.string.network_or_server_error);
                }
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
