/*
 * Shows circle messages, each as a row with a subject, a text and an avatar. Row views are reused
 * through a CircleMessageHolder that is filled by hand on the first inflation and kept in the view
 * tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.CircleMessageEntity;

import java.util.List;

public final class CircleMessageAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<CircleMessageEntity> messages;

    public CircleMessageAdapter(List<CircleMessageEntity> messages, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
    }

    @Override
    public final int getCount() {
        // The message list must not be null, because it is read without a check.
        return messages.size();
    }

    @Override
    public final Object getItem(int position) {
        // Positions are shifted down by one. Position 0 returns null and position n returns
        // message n-1, so the last message's row position n-1 returns message n-2.
        --position;
        if (position < 0 || position >= messages.size()) return null;
        return messages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup paret) {
        CircleMessageHolder holder;
        if (convertView == null) {
            // Only the first inflation finds the views. Recycled rows get the same holder back
            // from the tag.
            holder = new CircleMessageHolder(this);
            convertView = inflater.inflate(R.layout.item_circle_message, null);
            holder.avatarView = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
            holder.newIcon = (ImageView) convertView.findViewById(R.id.iv_new);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.introView = (TextView) convertView.findViewById(R.id.tv_intro);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (CircleMessageHolder) convertView.getTag();
        }

        CircleMessageEntity message = messages.get(position);

        holder.nameView.setText(message.subject);
        holder.introView.setText(message.message);
        // The avatar is only loaded, with no click handler attached.
        AppNavigator.loadAvatar(holder.avatarView, message.avatar);
        return convertView;
    }

}
