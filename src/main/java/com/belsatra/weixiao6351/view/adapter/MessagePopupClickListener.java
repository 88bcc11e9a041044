/*
 * Carries out the choices of the text and image message popups; the delete and forward ids of both
 * menus share one handler each. Delete goes to deleteSelectedMessage, copy puts the content on the
 * clipboard with a toast, and forward opens ForwardMessageActivity with the selected message as
 * the extra_msg extra. All of them depend on adapter.selectedMsg having been set when the menu
 * opened.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.activity.contacts.ForwardMessageActivity;

/**
 * Handles the chat message popup menu. Every action hides the popups before it acts on
 * adapter.selectedMsg.
 */
final class MessagePopupClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    MessagePopupClickListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_msg_pop_del:
            case R.id.tv_msg_image_pop_del: {
                MessageAdapter.dismissPopups(adapter);
                MessageAdapter.deleteSelectedMessage(adapter);
                break;
            }
            case R.id.tv_msg_pop_copy: {
                MessageAdapter.dismissPopups(adapter);
                // With no selection, copy does nothing and shows no toast.
                if (adapter.selectedMsg != null) {
                    BaseActivity.setClipboard(adapter.selectedMsg.content);
                    ToastUtils.showToast("已复制");
                }
                break;
            }
            case R.id.tv_msg_pop_forward:
            case R.id.tv_msg_image_pop_forward: {
                MessageAdapter.dismissPopups(adapter);
                if (adapter.selectedMsg == null) {
                    ToastUtils.showToast("消息不存在，请重试。");
                    return;
                }
                // only messages that were sent successfully (status 2) can be forwarded
                if (adapter.selectedMsg.isSend() && adapter.selectedMsg.status != 2) {
                    ToastUtils.showToast("只能转发已发送成功的消息。");
                    return;
                }
                Intent i = new Intent(adapter.context, ForwardMessageActivity.class);
                i.putExtra("extra_msg", adapter.selectedMsg);
                adapter.context.startActivity(i);
                break;
            }
            default:
                break;
        }
    }
}
