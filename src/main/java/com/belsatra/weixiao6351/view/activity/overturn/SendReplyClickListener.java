/*
 * Sends the typed reply for the thread in activity.detail, then clears the input area. It answers
 * only clicks from the btn_send view.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class SendReplyClickListener implements View.OnClickListener {
    final OverturnClassDetailActivity activity;

    SendReplyClickListener(OverturnClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            String message = activity.replyEdit.getText().toString();

            if (StringUtils.isEmpty(message)) {
                ToastUtils.showToast(activity.getString(R.string.tip_please_input_reply));
            } else {
                // Pid "0" is sent when no post was picked; when replyView is visible, its tag
                // holds the pid that ReplyItemClickListener stored.
                String pid = "0";
                if (activity.replyView.getVisibility() == View.VISIBLE) {
                    pid  = (String) activity.replyView.getTag();
                }
                OverturnClassDetailActivity.sendReply(activity, activity.detail.thread.tid, pid, message);
            }

            // The input, the reply header and its tag are cleared and the keyboard hidden even
            // when the message was empty, so a picked reply target is dropped in that case too.
            activity.replyEdit.setText("");
            activity.replyView.setVisibility(View.GONE);
            activity.replyView.setTag("");
            activity.replyView.setText("");

            BaseActivity.hideSoftKeyBoard(activity);
        }
    }
}
