/*
 * Reacts to broadcasts that change the forum list. The reply, delete and send actions each reload
 * the list from position 0 behind the loading layout. Reply and send also raise the matching
 * on-screen counter at once, without waiting for the reload.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.controller.utils.LogUtils;

final class ForumsRefreshReceiver extends BroadcastReceiver {

    final ForumsListActivity activity;

    ForumsRefreshReceiver(ForumsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils.d("refresh", "action :" + action);
        // action_refresh_send is the action that ForumsSendResultCallback broadcasts after a post
        // succeeds.
        if ("action_refresh_reply".equals(action)
                || MyForumsListActivity.actionDelete.equals(action)
                || "action_refresh_send".equals(action)) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadForums(0);
        }
        if ("action_refresh_reply".equals(action)) {
            // The counter is read back from the view's text and incremented, e.g. "7" becomes "8",
            // so the view must hold only digits.
            String replynumStr = (String) activity.replyCountView.getText();
            int replynum = Integer.parseInt(replynumStr) + 1;
            activity.replyCountView.setText(String.valueOf(replynum));
        } else if ("action_refresh_send".equals(action)) {
            String threadNumStr = (String) activity.threadCountView.getText();
            int threadNum = Integer.parseInt(threadNumStr) + 1;
            activity.threadCountView.setText(String.valueOf(threadNum));
        }
    }
}
