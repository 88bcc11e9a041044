/*
 * Caches all fourteen child views of one explore row so getView can rebind a recycled row without
 * new findViewById calls. Several of these views are only ever set to GONE during binding, and
 * newMessageView is never touched there.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ExploreViewHolder {
    TextView nameView;
    ImageView newView;
    ImageView hotView;
    CheckBox checkBox;
    ImageView avatarView;
    NetworkImageView iconView;
    TextView countView;
    TextView newCountView;
    ImageView lineView;
    LinearLayout bottomLayout;
    LinearLayout topLayout;
    LinearLayout allLayout;
    ImageView newMessageView;
    ImageView mainNewView;

    final ExploreAdapter adapter;

    ExploreViewHolder(ExploreAdapter adapter) {
        this.adapter = adapter;
    }
}
