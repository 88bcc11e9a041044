/*
 * Lists year grades and puts a check mark on the selected one. The selection is a grade code
 * compared with each entry's yeargrade; when it is empty, the entry whose code is "0" is marked
 * instead. The setters only replace fields, so the caller must call notifyDataSetChanged to
 * redraw.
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
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.YearGradeEntity;

import java.util.List;

public final class GradeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<YearGradeEntity> grades;
    private Context context;
    private String selectedGrade = null; //通过这个判断是否选中

    public GradeAdapter(List<YearGradeEntity> grades, String selectedGrade, Context context) {
        inflater = LayoutInflater.from(context);
        this.grades = grades;
        this.context = context;
        this.selectedGrade = selectedGrade;
    }

    public void setSelectedGrade(String selectedGrade) {
        this.selectedGrade = selectedGrade;
    }

    public void setGrades(List<YearGradeEntity> grades) {
        this.grades = grades;
    }

    @Override
    public final int getCount() {
        // grades must be non-null, set by the constructor or setGrades, since its size is read
        // directly.
        return grades.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns null for a position at or past the end instead of throwing.
        return position >= grades.size() ? null : grades.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GradeHolder holder = null;
        if (convertView == null) {
            holder = new GradeHolder(this);
            convertView = inflater.inflate(R.layout.item_sift_classes, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.checked = (ImageView) convertView.findViewById(R.id.iv_checked);
            convertView.setTag(holder);
        } else {
            holder = (GradeHolder) convertView.getTag();
        }

        YearGradeEntity  yearGrade = grades.get(position);
        holder.name.setText(yearGrade.name);

        // Example: when StringUtils.isEmpty reports the selection empty, only the row with
        // yeargrade "0" shows the check; with "2", only the row with yeargrade "2" does. Each
        // branch sets the mark both ways so a recycled row never keeps a stale check.
        if (StringUtils.isEmpty(selectedGrade)) {
            if (yearGrade.yeargrade.equals("0")) {
                holder.checked.setVisibility(View.VISIBLE);
            } else {
                holder.checked.setVisibility(View.GONE);
            }
        } else {
            if (selectedGrade.equals(yearGrade.yeargrade)) {
                holder.checked.setVisibility(View.VISIBLE);
            } else {
                holder.checked.setVisibility(View.GONE);
            }
        }

        return convertView;
    }
}
