/*
 * Keeps the name, check, arrow and divider views of one row, plus the SiftClassesAdapter2 that
 * owns it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SiftItemHolder {
    final SiftClassesAdapter2 owner;

    TextView nameView;
    ImageView checkedView;
    ImageView arrowView;
    ImageView dividerView;

    SiftItemHolder(SiftClassesAdapter2 owner) {
        this.owner = owner;
    }
}
