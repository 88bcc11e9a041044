/*
 * Acts on the two-item menu for a space reply. Item 0 copies the reply's message to the clipboard
 * and confirms with a toast; item 1 deletes the reply through SpaceReplyAdapter.deleteReply.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

// 定义对话框的选项点击事件
final class PostMenuClickListener implements DialogInterface.OnClickListener {

    final SpaceReplyClickListener reply;

    PostMenuClickListener(SpaceReplyClickListener listener) {
        reply = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {

        // The dialog is dismissed before acting, so it closes whichever item was chosen; any other
        // index does nothing further.
        dialog.dismiss();

        if (which == 0) {
            BaseActivity.setClipboard(reply.reply.message);
            ToastUtils.showToast("已复制");
        } else if (which == 1) {
            // Passes the reply's pid, the adapter's replyList.list and the position held by the
            // SpaceReplyClickListener.
            SpaceReplyAdapter.deleteReply(reply.adapter, reply.reply.pid, reply.adapter.replyList.list, reply.position);
        }

    }

}
