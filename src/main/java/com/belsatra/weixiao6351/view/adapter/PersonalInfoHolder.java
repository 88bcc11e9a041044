/*
 * Carries the eight child views of a personal-info row plus the adapter that created it.
 * PersonalInfoAdapter fills the view fields right after inflation and toggles line and bottomLine
 * to mark group ends.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class PersonalInfoHolder {
    final PersonalInfoAdapter adapter;

    LinearLayout topLayout;
    TextView titleView;
    TextView valueView;
    NetworkImageView avatar;
    TextView introView;
    ImageView arrow;
    LinearLayout line;
    LinearLayout bottomLine;

    PersonalInfoHolder(PersonalInfoAdapter adapter) {
        this.adapter = adapter;
    }
}
