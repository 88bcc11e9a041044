/*
 * Shows a list of school radio entries, each with its title, view count and formatted time. The
 * list is given at construction and can be swapped with setRadios, which does not redraw by
 * itself. getView inflates one layout, caches its three text views in a SchoolRadioHolder stored
 * in the tag, and binds the entry at the position.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.model.jentity.SchoolRadioEntity;

import java.util.ArrayList;

public final class SchoolRadioHistoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private ArrayList<SchoolRadioEntity> radios;

    public SchoolRadioHistoryAdapter(ArrayList<SchoolRadioEntity> radios, Context context) {
        inflater = LayoutInflater.from(context);
        this.radios = radios;
    }

    public void setRadios(ArrayList<SchoolRadioEntity> radios) {
        this.radios = radios;
    }

    @Override
    public int getCount() {
        return radios.size();
    }

    @Override
    public Object getItem(int position) {
        if (position > radios.size()) {
            return null;
        }
        return radios.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolRadioHolder holder = null;

        if (convertView == null) {
            holder = new SchoolRadioHolder(this);
            convertView = inflater.inflate(R.layout.item_school_radio_history, null);

            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);

            convertView.setTag(holder);
        } else {
            holder = (SchoolRadioHolder) convertView.getTag();
        }

        SchoolRadioEntity radio = radios.get(position);

        holder.titleText.setText(radio.title);

        // Appending an empty string turns the count into text, so the CharSequence overload of
        // setText is used rather than the resource-id one.
        holder.countText.setText(radio.viewnum + "");

        // Treats dateline as seconds and scales it by 1000 into milliseconds for
        // DateUtils.formatTime; the long literal makes the product long, so a seconds value near
        // 1.7e9 does not overflow int.
        holder.timeText.setText(DateUtils.formatTime(radio.dateline * 1000L));

        return convertView;

    }

}
