/*
 * Caches the views of one search-result row for MemberSearchAdapter, which inflates the same
 * member row layout as the class member list. Each view is looked up once here so recycled rows
 * can be rebound directly.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class MemberSearchHolder {
    RelativeLayout titleLayout;
    RelativeLayout memberLayout;
    TextView selectAllText;
    TextView nameText;
    TextView titleText;
    NetworkImageView avatar;
    ImageView checkIcon;
    ImageView titleCheckIcon;
    ImageView divider;

    final MemberSearchAdapter adapter;

    /**
     * A null result from findViewById only fails later, when the adapter calls a method on that
     * field.
     */
    public MemberSearchHolder(MemberSearchAdapter adapter, View view) {
        this.adapter = adapter;
        titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
        memberLayout = (RelativeLayout) view.findViewById(R.id.rl_member);
        selectAllText = (TextView) view.findViewById(R.id.tv_all);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        avatar = (NetworkImageView) view.findViewById(R.id.iv_avatar);
        checkIcon = (ImageView) view.findViewById(R.id.iv_choose);
        titleCheckIcon = (ImageView) view.findViewById(R.id.iv_choose_title);
        divider = (ImageView) view.findViewById(R.id.iv_line);
    }
}
