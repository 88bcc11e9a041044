/*
 * Serves every item of the message popup menus: it dispatches on the clicked view's id and acts on
 * adapter.selectedMessage, the message the menu was opened for. Each handled branch dismisses the
 * popups first, so the menu closes even when the action is then refused.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.activity.contacts.ForwardMessageActivity;

final class MessageMenuClickListener implements View.OnClickListener {
    final GroupMessageAdapter adapter;

    MessageMenuClickListener(GroupMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Text and image popups share the delete action; the adapter decides which message it
            // removes.
            case R.id.tv_msg_pop_del:
            case R.id.tv_msg_image_pop_del: {
                adapter.dismissPopups();
                adapter.deleteSelectedMessage();
                break;
            }
            case R.id.tv_msg_pop_copy: {
                adapter.dismissPopups();
                // Without a selected message nothing is copied and no toast is shown; otherwise
                // the message text goes to the clipboard and a confirmation toast appears.
                if (adapter.selectedMessage != null) {
                    BaseActivity.setClipboard(adapter.selectedMessage.message);
                    ToastUtils.showToast("已复制");
                }
                break;
            }
            case R.id.tv_msg_pop_forward:
            case R.id.tv_msg_image_pop_forward: {
                adapter.dismissPopups();

                if (adapter.selectedMessage == null) {
                    ToastUtils.showToast("消息不存在，请重试。");
                    return;
                }

                // only messages that were sent successfully (status 2) can be forwarded
                if (adapter.selectedMessage.isSend() && adapter.selectedMessage.status != 2) {
                    ToastUtils.showToast("只能转发已发送成功的消息。");
                    return;
                }

                // Messages for which isSend is false skip the status check and can always be
                // forwarded; the whole message object is passed under extra_msg.
                Intent i = new Intent(adapter.context, ForwardMessageActivity.class);
                i.putExtra("extra_msg", adapter.selectedMessage);
                adapter.context.startActivity(i);
                break;
            }
            default:
                break;
        }
    }
}
