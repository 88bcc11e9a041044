/*
 * Connects the face panel's ItemSelectCallback to the status editor so the activity can follow
 * which face page is shown. It holds no state beyond the activity reference.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.view.customview.ItemSelectCallback;

final class IndexSelectListener implements ItemSelectCallback {

    private final CircleUpdateStatusActivity activity;

    IndexSelectListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        // Forwards the selected face page position to onFacePageChanged.
        CircleUpdateStatusActivity.onFacePageChanged(activity, position);
    }
}
