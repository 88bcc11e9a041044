/*
 * Plain field holder for one privacy setting row; PrivacySettingAdapter fills every field after
 * inflating and keeps the holder in the view tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PrivacySettingHolder {
    TextView titleText;

    TextView contentText;

    LinearLayout lineLayout;

    ImageView arrowImage;

    ImageView newImage;

    LinearLayout bottomLayout;

    LinearLayout backgroundLayout;
}
