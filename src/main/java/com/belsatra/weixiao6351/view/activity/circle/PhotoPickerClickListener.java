package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class PhotoPickerClickListener implements View.OnClickListener {

    private final CircleUpdateStatusActivity activity;

    PhotoPickerClickListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Picker logic lives in openPhotoPicker, and the clicked view is ignored.
        CircleUpdateStatusActivity.openPhotoPicker(activity);
    }
}
