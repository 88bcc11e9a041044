/*
 * Holds the avatar view of one selected-member row, looked up once so SelectedMemberAdapter can
 * rebind recycled rows without searching again.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class SelectedMemberHolder {
    NetworkImageView avatar;

    final SelectedMemberAdapter adapter;

    public SelectedMemberHolder(SelectedMemberAdapter adapter, View view) {
        this.adapter = adapter;
        avatar = (NetworkImageView) view.findViewById(R.id.iv_avatar);
    }
}
