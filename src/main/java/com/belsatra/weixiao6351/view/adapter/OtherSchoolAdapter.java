/*
 * Lists school entities grouped by their school field. A group title shows above the first row of
 * each run of equal values, and a divider shows between rows of the same run. setSchools swaps the
 * list and redraws, and a null list yields an empty count.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolEntity;

import java.util.ArrayList;

public final class OtherSchoolAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<OtherSchoolEntity> schools;

    public OtherSchoolAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        schools = null;
    }

    public void setSchools(ArrayList<OtherSchoolEntity> schools) {
        this.schools = schools;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows until setSchools supplies one.
        return (schools != null) ? schools.size() : 0;

    }

    @Override
    public Object getItem(int position) {
        return (schools != null) ? schools.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OtherSchoolHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_school_list_for_bureau, null);
            holder = new OtherSchoolHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OtherSchoolHolder) convertView.getTag();
        }

        OtherSchoolEntity school = schools.get(position);

        // A title shows at position 0, or when this row's school is non-null and differs from the
        // previous row's; for example, schools A, A, B show titles at rows 0 and 2.
        boolean isTitleVisible = (position == 0) ? true : (schools.get(position).school != null && !(schools.get(position).school.equals(schools.get(position - 1).school))) ? true : false;
        if (isTitleVisible) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(school.school);
        } else {
            holder.titleText.setVisibility(View.GONE);
        }

        // The divider shows on any row but the last when its school is null or equals the next
        // row's. With A, A, B only row 0 gets it, so each group's last row has none.
        boolean isLineVisible = (position != getCount() - 1) && (schools.get(position).school == null || (schools.get(position).school.equals(schools.get(position + 1).school))) ? true : false;
        if (isLineVisible) {
            holder.lineImage.setVisibility(View.VISIBLE);
        } else {
            holder.lineImage.setVisibility(View.GONE);
        }

        holder.nameText.setText(school.name);
        holder.noteText.setText(school.intro);
        AppNavigator.loadSchoolAvatar(holder.avatar, school.logo);

        return convertView;

    }

}
