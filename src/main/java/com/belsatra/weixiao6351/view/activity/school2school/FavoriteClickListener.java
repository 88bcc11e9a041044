/*
 * Title-bar favorite toggle for OtherSchoolNewsActivity. If the news is already a favorite, it
 * shows the unfavorite confirmation dialog, which it builds once and then reuses. Otherwise it
 * sends the favorite request, whose reply goes to FavoriteAddCallback.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.view.View;

import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class FavoriteClickListener implements View.OnClickListener {
    final OtherSchoolNewsActivity activity;

    FavoriteClickListener(OtherSchoolNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // newsEntity is set here because this listener is only attached after a load or favorite
        // reply set it.
        if (activity.newsEntity.favorite) {
            if (activity.favoriteDialog == null) {
                activity.favoriteDialog = CustomDialogs.createCommonDialog(activity, "是否取消收藏？", "是", "否", new UnfavoriteConfirmListener(activity));
            }
            activity.favoriteDialog.show();
            return;
        }
        activity.loadingDialog.show();
        activity.controller.favoriteNews(activity.sid, new FavoriteAddCallback(activity));
    }
}
