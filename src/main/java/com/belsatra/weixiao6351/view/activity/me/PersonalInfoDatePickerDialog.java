/*
 * Opens a date picker preset to the given year, zero-based month and day, and reports picks to the
 * given listener. The activity reference is stored, but nothing here reads it.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.DatePickerDialog;
import android.content.Context;

final class PersonalInfoDatePickerDialog extends DatePickerDialog {
    final PersonalInfoActivity activity;

    PersonalInfoDatePickerDialog(PersonalInfoActivity activity, Context context,
                                 OnDateSetListener callBack, int year, int monthOfYear,
                                 int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        this.activity = activity;
    }

    @Override
    protected final void onStop() {
        // 空实现，不调用父类的 onStop
    }
}
