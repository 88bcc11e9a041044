/*
 * Receives the result of deleting a comment. It closes the loading dialog, removes the comment
 * from the server or local list, and refreshes the adapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ReplyDeleteCallback implements ResultCallback {
    final CircleDetailCommentAdapter adapter;
    final Dialog dialog;
    final int position;
    /**
     * The menu listeners pass adapter.item.comments here, so removals change the same list the
     * adapter displays.
     */
    final ClassCircleReplyListEntity list;

    ReplyDeleteCallback(CircleDetailCommentAdapter adapter, Dialog dialog, int position, ClassCircleReplyListEntity list) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
        this.list = list;
    }

    @Override
    public final void onResult(Object result) {
        dialog.dismiss();
        // Only a ResultEntity counts as success. Any other result shows an error toast and leaves
        // the lists unchanged.
        if (result instanceof ResultEntity) {
            ResultEntity data = (ResultEntity) result;
            ToastUtils.showToast(data.getMessage());
            // Uses the same index split as getView. With 3 server comments, position 1 removes
            // server entry 1 and position 4 removes local entry 1.
            int length = adapter.item.comments.list.size();
            if (position < length) {
                list.list.remove(position);
            } else {
                adapter.localReplies.remove(position - length);
            }
            // The comment count is decremented for both server and local removals.
            list.count--;
            adapter.notifyDataSetChanged();
            if (adapter.callback != null) {
                // Tells the owner that the comment list has changed, passing null as the result.
                adapter.callback.onResult(null);
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }

}
