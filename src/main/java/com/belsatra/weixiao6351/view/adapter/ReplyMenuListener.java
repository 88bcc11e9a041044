/*
 * Handles the copy/delete menu opened by tapping the user's own comment text. It behaves the same
 * as the long-press menu: copy to clipboard, or show a loading dialog and call the adapter's api
 * with a ReplyDeleteCallback.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Dialog;
import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ReplyMenuListener implements DialogInterface.OnClickListener {
    final ReplyClickListener parent;

    ReplyMenuListener(ReplyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The value of which follows the menu array order, so 0 means copy and 1 means delete.
        if (which == 0) {
            BaseActivity.setClipboard(parent.reply.message);
            ToastUtils.showToast("已复制");
        } else if (which == 1) {
            Dialog loadingDialog = CustomDialogs.createLoadingDialog(parent.adapter.context);
            loadingDialog.show();
            // The pid is sent as a string. The loading dialog is passed on so the callback can
            // close it.
            parent.adapter.api.loadByName("" + parent.reply.pid, new ReplyDeleteCallback(parent.adapter, loadingDialog, parent.position, parent.adapter.item.comments));
        }
    }
}
