/*
 * Runs the headline list's loading state on the handler's thread. It reacts to message codes 3 to
 * 6, which come from the animation listener and the list load callback.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HeadlineListHandler extends Handler {
    final HeadlineListActivity activity;

    HeadlineListHandler(HeadlineListActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void dispatchMessage(Message msg) {
        if (msg.what == 6) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
        } else if (msg.what == 3) {// 动画结束时发送
            if (activity.loadState == 0) {
                activity.loadState = 1;
            } else if (activity.loadState == 2) {
                activity.loadState = 1;
                activity.handler.sendEmptyMessage(4);
            }
        } else if (msg.what == 4) {
            activity.onRefreshComplete();
            HeadlineListActivity.hideFirstLoadBar(activity);
        } else if (msg.what == 5) {
            // Message 5 repeats what AnimationHideListener does on animation end: state 3 and the
            // first-load bar gone.
            activity.loadState = 3;
            activity.firstLoadBar.setVisibility(View.GONE);
        }
    }
}
