/*
 * Holds five text views of one row for BodyDetailAdapter; the caller fills these fields after
 * construction.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.TextView;

final class ChartOptionHolder {

    final BodyDetailAdapter adapter;

    TextView titleText;

    TextView valueText;

    TextView dateText;

    TextView countText;

    TextView statusText;

    ChartOptionHolder(BodyDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
