/*
 * Shows the names of parent relationships in a list, one text row per entry, and reuses rows
 * through a ParenthoodHolder stored in the view tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.ParenthoodListEntity;

import java.util.ArrayList;

public final class ParenthoodAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<ParenthoodListEntity> items;

    public ParenthoodAdapter(ArrayList<ParenthoodListEntity> items, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return (position > getCount()) ? null : items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup paret) {
        ParenthoodHolder holder;
        if (convertView == null) {
            holder = new ParenthoodHolder(this);
            convertView = inflater.inflate(R.layout.item_choose_parenthood, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_setting_name);
            convertView.setTag(holder);
        } else {
            holder = (ParenthoodHolder) convertView.getTag();
        }

        // getView reads from the list without a null check. It only runs for positions below
        // getCount, which is 0 when the list is null.
        String name = items.get(position).name;
        holder.nameView.setText(name);
        return convertView;
    }

}
