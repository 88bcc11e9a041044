/*
 * Handles the single-entry menu shown on a long press of someone else's reply. It copies that
 * reply's message to the clipboard and confirms with a toast.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class CopyMenuListener implements DialogInterface.OnClickListener {
    final ReplyLongClickListener parent;


    CopyMenuListener(ReplyLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any choice copies the message, since this menu has only one entry.
        dialog.dismiss();
        BaseActivity.setClipboard(parent.reply.message);
        ToastUtils.showToast("已复制");
    }
}
