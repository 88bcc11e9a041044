/*
 * Holds the name, check image and divider of one course row; SiftCourseAdapter fills them after
 * inflation.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SiftCourseHolder {

    final SiftCourseAdapter adapter;

    TextView nameText;

    ImageView checkedImage;

    ImageView dividerImage;

    SiftCourseHolder(SiftCourseAdapter adapter) {
        this.adapter = adapter;
    }
}
