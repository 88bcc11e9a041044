/*
 * Holds the views of one settings row, filled in by SettingAdapter.getView when the row is
 * inflated and reused through the view tag after that.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SettingHolder {
    TextView name;
    ImageView avatar;
    ImageView rightArrow;
    ImageView newBadge;
    ImageView newIcon;
    CheckBox checkBox;
    TextView text;
    LinearLayout lineTop;
    LinearLayout lineBottom;
    final SettingAdapter owner;

    SettingHolder(SettingAdapter owner) {
        this.owner = owner;
    }
}
