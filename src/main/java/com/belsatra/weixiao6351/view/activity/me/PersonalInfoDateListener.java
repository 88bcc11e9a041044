/*
 * Copies a date picked in the dialog into the activity's birth fields. The picker's zero-based
 * month becomes 1 to 12, so March arrives as 2 and is stored as 3. It then hands the year to
 * updateBirthYear.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class PersonalInfoDateListener implements DatePickerDialog.OnDateSetListener {
    final PersonalInfoActivity activity;

    PersonalInfoDateListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear,
                                int dayOfMonth) {
        activity.birthYear = year;
        activity.birthMonth = monthOfYear + 1;
        activity.birthDay = dayOfMonth;
        PersonalInfoActivity.updateBirthYear(activity, year);
    }
}
