/*
 * Handles the one-item copy menu used for replies by other users. It closes the dialog, puts the
 * reply's message on the clipboard and shows a copied toast.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class ReplyCopyClickListener implements DialogInterface.OnClickListener {

    final ReplyLongClickListener3 parent;

    ReplyCopyClickListener(ReplyLongClickListener3 parent) {
        this.parent = parent;
    }

    /**
     * The item index is ignored because this menu has only the copy item.
     */
    public final void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        BaseActivity.setClipboard(parent.entity.message);
        ToastUtils.showToast("已复制");

    }

}
