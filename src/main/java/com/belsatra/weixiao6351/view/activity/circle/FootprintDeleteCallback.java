/*
 * Handles the reply to removing a footprint from the detail screen.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class FootprintDeleteCallback implements ResultCallback {

    final CircleDetailActivity activity;
    FootprintDeleteCallback(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        if (object instanceof ResultEntity) {
            ResultEntity resultEntity = (ResultEntity) object;
            // On success, other screens learn through a local broadcast that footprints changed,
            // the message is shown and the screen closes. An unsuccessful result entity shows
            // nothing and leaves the screen open.
            if (resultEntity.isResult()) {
                Intent intent = new Intent("ACTION_FOOTPRINTS_CHANGED");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                ToastUtils.showToast(resultEntity.getMessage());
                activity.finish();
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
