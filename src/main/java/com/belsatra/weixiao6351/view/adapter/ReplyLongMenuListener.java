/*
 * Handles the copy/delete menu opened by a long press on the user's own comment. Copy puts the
 * message on the clipboard. Delete shows a loading dialog and calls the adapter's api, with
 * ReplyDeleteCallback handling the result.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;
import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ReplyLongMenuListener implements DialogInterface.OnClickListener {
    final ReplyLongClickListener parent;

    ReplyLongMenuListener(ReplyLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The value of which follows the order of the menu array, so 0 means copy and 1 means
        // delete.
        if (which == 0) {
            BaseActivity.setClipboard(parent.reply.message);
            ToastUtils.showToast("已复制");
        } else if (which == 1) {
            Dialog loadingDialog = CustomDialogs.createLoadingDialog(parent.adapter.context);
            loadingDialog.show();
            // The pid is sent as a string. The callback receives the adapter's comment list and
            // the captured row position so it can remove the right entry.
            parent.adapter.api.loadByName("" + parent.reply.pid, new ReplyDeleteCallback(parent.adapter, loadingDialog, parent.position, parent.adapter.item.comments));
        }
    }
}
