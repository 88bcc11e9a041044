/*
 * Finds a school row's name, note and logo views once, when the row is inflated, so
 * WikiSchoolAdapter can reuse them from the row tag on every later bind.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class WikiSchoolHolder {

    TextView nameView, noteView;
    NetworkImageView avatarView;

    public WikiSchoolHolder(View view) {
        nameView = (TextView) view.findViewById(R.id.tv_name);
        noteView = (TextView) view.findViewById(R.id.tv_note);
        avatarView = (NetworkImageView) view.findViewById(R.id.iv_avatar);
    }

}
