/*
 * Forwards local broadcasts whose action is "action_update_subuid_book" to
 * BookFragment.onSubscriptionUpdated and ignores other actions.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 订阅内容更新广播接收器
 */
final class BookReceiver extends BroadcastReceiver {
    /**
     * 订阅列表页面
     */
    final BookFragment fragment;

    /**
     * 构造函数
     */
    BookReceiver(final BookFragment f) {
        super();
        this.fragment = f;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Calling equals on the literal keeps a null action from throwing.
        if ("action_update_subuid_book".equals(intent.getAction())) {
            BookFragment.onSubscriptionUpdated();
        }
    }
}
