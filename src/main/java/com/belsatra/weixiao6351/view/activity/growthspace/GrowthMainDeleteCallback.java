/*
 * Handles the reply to the request sent by GrowthMainDeleteClickListener and reaches
 * GrowthMainActivity through that listener's activity field. On success it reports usage event
 * 23003 and broadcasts a status change. It then either returns to the caller or stays on the page
 * and reloads.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.app.Activity;
import android.content.Intent;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class GrowthMainDeleteCallback implements ResultCallback {
    final GrowthMainDeleteClickListener owner;

    GrowthMainDeleteCallback(GrowthMainDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object originObj) {
        if (originObj instanceof ResultEntity) {
            ResultEntity result = (ResultEntity) originObj;
            if (result.isResult()) {
                UsageReporter.getInstance();
                UsageReporter.report(23003);
                GrowthMainActivity.sendStatusChangeBroadcast(owner.activity);
                // With fromFlag set, the caller gets RESULT_OK with the activity's position in the
                // "position" extra, and the page closes. Otherwise the server message is shown and
                // loadSpaceStatus refreshes this page.
                if (owner.activity.fromFlag) {
                    Intent intent = new Intent();
                    intent.putExtra("position", owner.activity.position);
                    owner.activity.setResult(Activity.RESULT_OK, intent);
                    owner.activity.finish();
                } else {
                    ToastUtils.showToast(result.getMessage());
                    owner.activity.loadSpaceStatus();
                }
            } else {
                ToastUtils.showToast(result.getMessage());
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
