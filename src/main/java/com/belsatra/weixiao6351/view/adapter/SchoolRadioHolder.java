/*
 * Holds the three text views of one radio history row; SchoolRadioHistoryAdapter fills them after
 * inflation.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.TextView;

final class SchoolRadioHolder {

    final SchoolRadioHistoryAdapter adapter;

    TextView titleText;

    TextView countText;

    TextView timeText;

    SchoolRadioHolder(SchoolRadioHistoryAdapter adapter) {
        this.adapter = adapter;
    }

}
