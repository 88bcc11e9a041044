/*
 * Lists grades as rows that each show a name, with the arrow and divider visible and the check
 * mark hidden. The three image visibilities are set again on every bind, so recycled rows never
 * keep a different state.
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
import com.belsatra.weixiao6351.model.jentity.GradeEntity;

import java.util.List;

public final class SiftClassesAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<GradeEntity> grades;

    public SiftClassesAdapter(List<GradeEntity> grades, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.grades = grades;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged.
     */
    public final void setGrades(List<GradeEntity> grades) {
        this.grades = grades;
    }

    @Override
    public final int getCount() {
        // The grade list must not be null here.
        return grades.size();
    }

    @Override
    public final Object getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        if (position < grades.size()) {
            return grades.get(position);
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup paret) {
        SiftClassesHolder holder;
        if (convertView == null) {
            holder = new SiftClassesHolder(this);
            convertView = inflater.inflate(R.layout.item_sift_classes, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);

            holder.checkedView = (ImageView) convertView.findViewById(R.id.iv_checked);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.dividerView = (ImageView) convertView.findViewById(R.id.iv_divider);

            convertView.setTag(holder);
        } else {
            holder = (SiftClassesHolder) convertView.getTag();
        }

        // getView reads the grade without a range check. It only runs for positions below
        // getCount.
        GradeEntity entity = grades.get(position);


        holder.nameView.setText(entity.name);

        // The same fixed visibilities are applied to every row.
        holder.arrowView.setVisibility(View.VISIBLE);
        holder.checkedView.setVisibility(View.GONE);
        holder.dividerView.setVisibility(View.VISIBLE);

        return convertView;
    }

}
