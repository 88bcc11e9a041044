package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class PhotoPickerClickListener implements View.OnClickListener {

    private final CircleUpdateStatusActivity activity;

    PhotoPickerClickListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The face button toggles between the face panel and the keyboard; the clicked view is
        // ignored.
        CircleUpdateStatusActivity.toggleFacePanel(activity);
    }
}
