/*
 * Reloads the detail screen after an edit. On an ACTION_EDIT_OK broadcast, such as the one
 * BodyEditSaveCallback sends, it shows the loading layout and calls loadReplies. Any other action
 * is ignored.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 编辑身标之后的广播
 */

final class BodyDetailEditReceiver extends BroadcastReceiver {
    final BodyDetailActivity activity;

    BodyDetailEditReceiver(BodyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("ACTION_EDIT_OK".equals(intent.getAction())) {
            // 加载数据
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadReplies();
        }
    }
}
