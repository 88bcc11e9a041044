/*
 * Looks up the avatar, name, selection image, tappable selection area and separator image of one
 * body row once at inflation. MultiClassAdapter then rebinds a recycled row through its tag, and
 * MultiClassItemClickListener swaps the selection image directly.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class MultiClassBodyHolder {

    NetworkImageView avatar;

    TextView nameText;

    ImageView chooseImage;

    LinearLayout chooseLayout;

    ImageView sepImage;

    public MultiClassBodyHolder(View convertView) {
        this.avatar = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
        this.nameText = (TextView) convertView.findViewById(R.id.tv_multi_contact_name);
        this.chooseImage = (ImageView) convertView.findViewById(R.id.iv_multi_choose);
        this.chooseLayout = (LinearLayout) convertView.findViewById(R.id.ll_multi_choose);
        this.sepImage = (ImageView) convertView.findViewById(R.id.iv_multi_sep);
    }
}
