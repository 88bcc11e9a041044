/*
 * Forwards local broadcasts with action "action_update_subuid_ple" to
 * WatchfulPeopleFragment.onSubscriptionUpdated and ignores anything else.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 订阅的人更新广播接收器
 */
final class WatchfulPeopleReceiver extends BroadcastReceiver {
    /**
     * 关注的人页面
     */
    final WatchfulPeopleFragment fragment;

    /**
     * 构造函数
     */
    WatchfulPeopleReceiver(final WatchfulPeopleFragment f) {
        super();
        this.fragment = f;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Comparing from the literal side means an intent without an action is simply ignored
        // instead of throwing.
        if ("action_update_subuid_ple".equals(intent.getAction())) {
            WatchfulPeopleFragment.onSubscriptionUpdated();
        }
    }
}
