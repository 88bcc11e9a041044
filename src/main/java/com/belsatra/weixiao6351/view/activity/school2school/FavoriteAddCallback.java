/*
 * Handles the server's reply to the add-favorite request that FavoriteClickListener sends. It
 * dismisses the loading dialog and shows the server message. On success it marks the news entity
 * as a favorite, rebinds the title-bar button and broadcasts "FavoriteChanged" locally so
 * SchoolContactListActivity reloads its schools, then reports usage event 14002.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class FavoriteAddCallback implements ResultCallback {
    final OtherSchoolNewsActivity activity;

    FavoriteAddCallback(OtherSchoolNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        activity.loadingDialog.dismiss();
        if (obj instanceof ResultEntity) {
            ResultEntity result = (ResultEntity) obj;
            ToastUtils.showToast(result.getMessage());
            if (result.isResult()) {
                activity.newsEntity.favorite = true;
                // Subordinate screens never get the favorite button, so the title bar is left
                // alone for them.
                if (!activity.isSubordinate) {
                    // Since favorite was just set to true, this always picks icon_remove_favorite,
                    // and the new listener sends the next tap to the unfavorite confirmation.
                    int favoriteIcon = activity.newsEntity.favorite ? R.drawable.icon_remove_favorite : R.drawable.icon_add_favorite;
                    activity.updateSubTitleBar(activity.title, favoriteIcon, new FavoriteClickListener(activity));
                }
                Intent intent = new Intent("FavoriteChanged");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                UsageReporter.getInstance().report(14002);
            }
        } else {
            // Any reply that is not a ResultEntity, null included, is treated as a network or
            // server error.
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
