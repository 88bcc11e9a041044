/*
 * Shows a list of tag strings, one text view per row, reading the caller's list in place.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;

import java.util.ArrayList;

public final class TagAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<String> items;

    public TagAdapter(Context mContext, ArrayList<String> items) {
        inflater = LayoutInflater.from(mContext);
        this.items = items;
    }

    @Override
    public int getCount() {
        // Null counts as an empty list. getView reads items without a null check, which works only
        // because it is asked only for rows below getCount.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TagHolder holder = null;

        // A recycled row keeps its holder in the tag and just has its text replaced.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wiki_tag, null);
            holder = new TagHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TagHolder) convertView.getTag();
        }

        String tag = items.get(position);
        holder.tag.setText(tag);
        return convertView;
    }

}
