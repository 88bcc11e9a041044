/*
 * On any broadcast it receives, it redraws the activity's photo grid by calling
 * notifyDataSetChanged on the adapter. It runs no matter what the Intent holds.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ChoosePhotosReceiver extends BroadcastReceiver {

    final ChoosePhotosActivity activity;

    ChoosePhotosReceiver(ChoosePhotosActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.adapter.notifyDataSetChanged();
    }
}
