/*
 * Clicking runs ChoosePhotosActivity.confirmSelection and then disableRightButton on the held
 * activity, always in that order.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.view.View;

final class ChoosePhotosClickListener implements View.OnClickListener{

    final ChoosePhotosActivity activity;

    ChoosePhotosClickListener(ChoosePhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both calls are static helpers on ChoosePhotosActivity that take the activity as their
        // argument.
        ChoosePhotosActivity.confirmSelection(activity);
        ChoosePhotosActivity.disableRightButton(activity);
    }
}
