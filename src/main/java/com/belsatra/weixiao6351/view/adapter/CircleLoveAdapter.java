/*
 * Lists the users who liked a post as a timeline. Each row shows an avatar that opens the user's
 * profile on tap, plus their name. A row's date label, top icon, connecting line and first-row
 * time icons are turned on or off from that entry's fields. Views are reused through a
 * CircleLoveHolder stored in the row's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.CircleLoveEntity;

import java.util.List;

public final class CircleLoveAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<CircleLoveEntity> loves;

    public CircleLoveAdapter(Context context, List<CircleLoveEntity> loves) {
        this.loves = loves;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the list view is not refreshed by
     * this call alone.
     */
    public final void setLoves(List<CircleLoveEntity> loves) {
        this.loves = loves;
    }

    @Override
    public final int getCount() {
        return loves == null ? 0 : loves.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns null for a null or empty list. Any other position goes straight to get(),
        // without a range check.
        return loves == null || loves.isEmpty() ? null : loves.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup paret) {
        CircleLoveHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_love_time_line, null);
            holder = new CircleLoveHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CircleLoveHolder) convertView.getTag();
        }

        CircleLoveEntity love = loves.get(position);
        // Only entries that have a dateline show the date and top icon. INVISIBLE keeps the icon's
        // space, while GONE removes the date's space.
        if (!StringUtils.isEmpty(love.dateline)) {
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(love.dateline);
            holder.topUserIcon.setVisibility(View.VISIBLE);
        } else {
            holder.dateView.setVisibility(View.GONE);
            holder.topUserIcon.setVisibility(View.INVISIBLE);
        }
        // Only the first row shows the two time icons. Each visibility is set on every bind
        // because recycled rows keep their old state.
        if (position == 0) {
            holder.timeIcon.setVisibility(View.VISIBLE);
            holder.timeCopyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.timeIcon.setVisibility(View.GONE);
            holder.timeCopyIcon.setVisibility(View.GONE);
        }
        // The connector line appears only when line equals exactly 1.
        if (love.line == 1) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
        AppNavigator.loadAvatarWithClick(holder.avatarView, love.avatar, love.uid);
        holder.nameView.setText(love.name);
        return convertView;
    }

}
