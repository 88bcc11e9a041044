/*
 * Handles the server's reply to the remove-favorite request that UnfavoriteConfirmListener sends.
 * It dismisses the loading dialog and shows the server message. On success it clears the favorite
 * flag, rebinds the title-bar button and broadcasts "FavoriteChanged" so the school contact list
 * reloads, then reports usage event 14003.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class FavoriteRemoveCallback implements ResultCallback {
    final OtherSchoolNewsActivity activity;

    FavoriteRemoveCallback(OtherSchoolNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        activity.loadingDialog.dismiss();
        if (obj instanceof ResultEntity) {
            ResultEntity result = (ResultEntity) obj;
            ToastUtils.showToast(result.getMessage());
            if (result.isResult()) {
                activity.newsEntity.favorite = false;
                // The favorite button exists only on non-subordinate screens, so only those are
                // updated.
                if (!activity.isSubordinate) {
                    // With favorite now false this always picks icon_add_favorite, so the next tap
                    // sends an add request instead of asking to confirm.
                    int favoriteIcon = activity.newsEntity.favorite ? R.drawable.icon_remove_favorite : R.drawable.icon_add_favorite;
                    activity.updateSubTitleBar(activity.title, favoriteIcon, new FavoriteClickListener(activity));
                }
                Intent intent = new Intent("FavoriteChanged");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                UsageReporter.getInstance().report(14003);
            }
        } else {
            // A null or unexpected reply is reported as a network or server error.
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
