/*
 * Looks up the header row's title text, select-all image and its tappable container once at
 * inflation. MultiClassAdapter keeps this holder in the view's tag, and
 * MultiClassTitleClickListener updates its image.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class MultiClassTitleHolder {

    TextView titleText;

    ImageView chooseImage;

    LinearLayout chooseLayout;

    public MultiClassTitleHolder(View convertView) {
        this.titleText = (TextView) convertView.findViewById(R.id.tv_multi_title);
        this.chooseImage = (ImageView) convertView.findViewById(R.id.iv_multi_title_choose);
        this.chooseLayout = (LinearLayout) convertView.findViewById(R.id.ll_multi_title_choose);
    }
}
