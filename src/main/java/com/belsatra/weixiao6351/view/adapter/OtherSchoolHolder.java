/*
 * Caches the group title, name, note text, divider image and network avatar of one school row.
 * OtherSchoolAdapter finds them once per inflated view and rebinds recycled rows through the
 * view's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class OtherSchoolHolder {

    TextView titleText;
    TextView nameText;
    TextView noteText;
    ImageView lineImage;
    NetworkImageView avatar;

    public OtherSchoolHolder(View contentView) {
        this.titleText = (TextView) contentView.findViewById(R.id.tv_title);
        this.nameText = (TextView) contentView.findViewById(R.id.tv_name);

        this.noteText = (TextView) contentView.findViewById(R.id.tv_note);

        this.lineImage = (ImageView) contentView.findViewById(R.id.iv_line);

        this.avatar = (NetworkImageView) contentView.findViewById(R.id.iv_avatar);
    }

}
