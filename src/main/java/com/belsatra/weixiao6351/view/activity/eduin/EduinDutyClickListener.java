/*
 * Lets any number of views share one trigger for saving in EditEduinDutyActivity, holding only a
 * reference to that activity.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.view.View;

/**
 * Forwards a click on any view to EditEduinDutyActivity.saveDuty.
 */
final class EduinDutyClickListener implements View.OnClickListener {

    final EditEduinDutyActivity activity;

    EduinDutyClickListener(EditEduinDutyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditEduinDutyActivity.saveDuty(activity);
    }
}
