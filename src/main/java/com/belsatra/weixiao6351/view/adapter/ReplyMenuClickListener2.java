/*
 * Acts on the copy and delete menu shown for the signed-in user's own reply. Item 0 copies the
 * message; item 1 deletes through SpaceReplyAdapter.deleteReply, using the entity's pid, the
 * adapter's replyList.list and the long-pressed position.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

// 定义对话框的选项点击事件
final class ReplyMenuClickListener2 implements DialogInterface.OnClickListener {

    final ReplyLongClickListener3 parent;

    ReplyMenuClickListener2(ReplyLongClickListener3 parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {

        // The dialog is dismissed first, so it closes for every choice.
        dialog.dismiss();

        if (which == 0) {
            BaseActivity.setClipboard(parent.entity.message);
            ToastUtils.showToast("已复制");
        } else if (which == 1) {
            SpaceReplyAdapter.deleteReply(parent.adapter, parent.entity.pid, parent.adapter.replyList.list, parent.position);
        }

    }

}
