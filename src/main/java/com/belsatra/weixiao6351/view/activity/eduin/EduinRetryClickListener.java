package com.belsatra.weixiao6351.view.activity.eduin;

import android.view.View;

/**
 * Title-bar menu button handler. It delegates straight to showPopup.
 */
final class EduinRetryClickListener implements View.OnClickListener {
    final  EduinActivity  activity;
    EduinRetryClickListener(EduinActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EduinActivity.showPopup(activity);
    }
}
