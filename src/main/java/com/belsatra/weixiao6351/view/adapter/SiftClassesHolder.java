/*
 * Keeps the name, check, arrow and divider views of one grade row, plus the SiftClassesAdapter
 * that created it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SiftClassesHolder {
    final SiftClassesAdapter owner;

    TextView nameView;
    ImageView checkedView;
    ImageView arrowView;
    ImageView dividerView;

    SiftClassesHolder(SiftClassesAdapter owner) {
        this.owner = owner;
    }
}
