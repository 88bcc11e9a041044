/*
 * Completes a reply deletion. The given dialog is closed first, then the result decides the
 * outcome: the reply is removed from one of two lists and the adapter refreshed, or an error toast
 * is shown.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.ArrayList;

// 删除回复并更新UI
final class DeleteReplyCallback2 implements ResultCallback {

    final SpaceReplyAdapter adapter;
    final Dialog            dialog;
    final ArrayList         list;
    /**
     * Indexes one combined sequence: the entries of list first, then the adapter's replies.
     */
    final int               position;

    DeleteReplyCallback2(SpaceReplyAdapter adapter, Dialog dialog, ArrayList list, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.list = list;
        this.position = position;
    }

    @Override
    public final void onResult(Object result) {

        // Dismissed before the result is checked, so the dialog closes on success and on failure
        // alike.
        dialog.dismiss();

        // Any result that is not a ResultEntity, including null, counts as failure and leaves both
        // lists unchanged.
        if (result instanceof ResultEntity) {
            ToastUtils.showToast(((ResultEntity) result).getMessage());
            int size = list.size();
            // For example, with 3 entries in list, position 1 removes list index 1, and position 4
            // removes adapter.replies index 1.
            if (position < size) {
                list.remove(position);
            } else {
                adapter.replies.remove(position - size);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }

    }

}
