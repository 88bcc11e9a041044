package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class ClickListener implements View.OnClickListener {

    private final CircleUpdateStatusActivity activity;

    ClickListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // All send handling lives in submit, and the clicked view is ignored.
        CircleUpdateStatusActivity.submit(activity);
    }
}
