/*
 * Shows a list of CircleTagsItemEntity tags, one name per row, using the item_footprints_popup
 * layout. getView inflates a row once and caches its TextView in a CircleTagsViewHolder2 stored as
 * the view tag. When a row is reused, only the text changes. A null tag list counts as zero rows.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.CircleTagsItemEntity;

import java.util.ArrayList;

/**
 * 圈子 - 标签设置 Adapter
 *
 */
public final class CircleTagsAdapter2 extends BaseAdapter {

    private ArrayList<CircleTagsItemEntity> tags;
    private LayoutInflater inflater;

    public CircleTagsAdapter2(Context context, ArrayList<CircleTagsItemEntity> tags) {
        inflater = LayoutInflater.from(context);
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return (tags == null) ? 0 : tags.size();
    }

    @Override
    public Object getItem(int i) {
        return (i > tags.size()) ? null : tags.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleTagsViewHolder2 holder;
        // A holder is created only with a fresh view, and reused views carry theirs in the tag, so
        // findViewById runs once per inflated row.
        if (convertView == null) {
            holder = new CircleTagsViewHolder2(this);
            convertView = inflater.inflate(R.layout.item_footprints_popup, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_setting_name);
            convertView.setTag(holder);
        } else {
            holder = (CircleTagsViewHolder2) convertView.getTag();
        }

        holder.nameView.setText(tags.get(position).name);

        return convertView;
    }

}
