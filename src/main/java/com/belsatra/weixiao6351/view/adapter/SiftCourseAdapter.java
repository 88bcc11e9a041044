/*
 * Lists courses for single selection and puts a check on the row whose id equals selectedId.
 * setSelectedId moves the check and redraws the list. getView binds each row's name, check image
 * and divider, hiding the divider on the last row.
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
import com.belsatra.weixiao6351.model.jentity.SiftCourseEntity;

import java.util.List;

public final class SiftCourseAdapter extends BaseAdapter {

    private List<SiftCourseEntity> entities;
    private Context context;

    private LayoutInflater inflater;

    /**
     * Id of the checked course; a value that matches no entity leaves every row unchecked.
     */
    private long selectedId;

    public SiftCourseAdapter(List<SiftCourseEntity> entities, Context context, long selectedId) {
        this.inflater = LayoutInflater.from(context);
        this.entities = entities;
        this.context = context;
        this.selectedId = selectedId;
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or beyond the end of the list return null rather than throwing.
        return (position >= entities.size()) ? null : entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SiftCourseHolder holder = null;

        if (convertView == null) {
            holder = new SiftCourseHolder(this);
            convertView = inflater.inflate(R.layout.item_sift_classes, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.checkedImage = (ImageView) convertView.findViewById(R.id.iv_checked);
            holder.dividerImage = (ImageView) convertView.findViewById(R.id.iv_divider);

            convertView.setTag(holder);
        } else {
            holder = (SiftCourseHolder) convertView.getTag();
        }

        SiftCourseEntity entity = entities.get(position);

        holder.nameText.setText(entity.name);
        // The divider is made visible first because a recycled view may come from the last row,
        // where it was hidden; the check below then hides it only for the last position.
        holder.dividerImage.setVisibility(View.VISIBLE);
        // Compares ids, so more than one row shows checked if several entities share the selected
        // id.
        if (selectedId == entity.id) {
            holder.checkedImage.setVisibility(View.VISIBLE);
        } else {
            holder.checkedImage.setVisibility(View.GONE);
        }

        if (position == getCount() - 1) {
            holder.dividerImage.setVisibility(View.GONE);
        }

        return convertView;
    }

}
