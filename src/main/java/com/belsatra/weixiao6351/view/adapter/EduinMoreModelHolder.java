/*
 * Looks up the row's title TextView once, so rows recycled through the view tag reuse it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class EduinMoreModelHolder {
    TextView titleView;

    public EduinMoreModelHolder(View root) {
        this.titleView = (TextView) root.findViewById(R.id.tv_eduin_model_title);
    }
}
