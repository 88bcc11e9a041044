/*
 * Holds the name text and check mark of one grade row for GradeAdapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GradeHolder {
    TextView name;
    ImageView checked;
    final GradeAdapter adapter;

    GradeHolder(GradeAdapter adapter) {
        this.adapter = adapter;
    }
}
