/*
 * Reloads the class news list from the start when a local broadcast announces a class reply or a
 * new class post. It resets pageIndex, shows the loading layout and calls loadForums with offset
 * 0. Every action received is logged, but other actions trigger nothing.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

final class ClassNewsRefreshReceiver extends BroadcastReceiver {
    final ClassNewsActivity activity;

    ClassNewsRefreshReceiver(ClassNewsActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("refresh", "action :" + action);
        if ("action_refresh_class_reply".equals(action) || "action_refresh_class_send".equals(action)) {
            activity.pageIndex = 0;
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadForums(activity.pageIndex);
        }
    }
}
