/*
 * Fills up to four shortcut buttons on the questions screen from a list of web view entries, in
 * list order, after hiding the loading state. The more button is shown only when a fourth entry
 * exists and hidden when the request fails.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.EduinWebViewEntity;

import java.util.List;

final class EduinWebViewCallback implements ResultCallback {
    final EduinActivity activity;
    EduinWebViewCallback(EduinActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult(Object ret) {
        // Hidden before the null check, so the loading state ends on both outcomes.
        EduinActivity.hideLoading(activity);
        if (ret == null) {
            activity.moreButton.setVisibility(View.GONE);
            ToastUtils.showToast(R.string.network_or_server_error);
            return;
        }
        // The reply is cast unchecked; elements are only treated as EduinWebViewEntity when read
        // below.
        List<EduinWebViewEntity> list = (List<EduinWebViewEntity>) ret;
        int size = list.size();
        // Each button takes the entry at its index as title and tag. For example, size 2 fills
        // tzButton and bzButton, and the other two keep their current visibility.
        if (size > 0) {
            activity.tzButton.setText(list.get(0).getTitle());
            activity.tzButton.setTag(list.get(0));
            activity.tzButton.setVisibility(View.VISIBLE);
        }
        if (size > 1) {
            activity.bzButton.setText(list.get(1).getTitle());
            activity.bzButton.setTag(list.get(1));
            activity.bzButton.setVisibility(View.VISIBLE);
        }
        if (size > 2) {
            activity.lcButton.setText(list.get(2).getTitle());
            activity.lcButton.setTag(list.get(2));
            activity.lcButton.setVisibility(View.VISIBLE);
        }
        // Entries past the fourth are not placed on any button; a fourth entry also reveals the
        // more button.
        if (size > 3) {
            activity.jgButton.setText(list.get(3).getTitle());
            activity.jgButton.setTag(list.get(3));
            activity.jgButton.setVisibility(View.VISIBLE);
            activity.moreButton.setVisibility(View.VISIBLE);
        }
    }
}
