/*
 * Builds a personal-profile list whose rows are defined by the inspector_info_list string array:
 * each array entry is one row title, and the row at a given position shows a matching profile
 * field. Values come from the EduinProfileEntity given to the constructor or setInfo, except the
 * real name, which is read from PreferenceStore. Because rows are recycled through a
 * PersonalInfoHolder tag, getView first resets every child view to a default state and then
 * adjusts it by position.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.EduinProfileEntity;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

public final class PersonalInfoAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private EduinProfileEntity info;
    private String[] titles;

    public PersonalInfoAdapter(EduinProfileEntity info, Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The title array is read once here and fixes the row count, so its length decides how
        // many rows appear and which positions reach the field branches in getView.
        this.titles = context.getResources().getStringArray(R.array.inspector_info_list);
        this.info = info;
    }

    /**
     * Replaces the profile without notifying the view, so the caller must trigger a redraw; null
     * leaves only titles and defaults.
     */
    public void setInfo(EduinProfileEntity info) {
        this.info = info;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return position > titles.length ? null : titles[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonalInfoHolder holder;
        if (convertView == null) {
            holder = new PersonalInfoHolder(this);
            convertView = inflater.inflate(R.layout.item_personal_info, null);
            holder.topLayout = (LinearLayout) convertView.findViewById(R.id.ll_top);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.valueView = (TextView) convertView.findViewById(R.id.tv_value);
            holder.avatar = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
            holder.introView = (TextView) convertView.findViewById(R.id.tv_intro);
            holder.arrow = (ImageView) convertView.findViewById(R.id.iv_right);
            holder.line = (LinearLayout) convertView.findViewById(R.id.ll_line);
            holder.bottomLine = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
            convertView.setTag(holder);
        }else {
            holder = (PersonalInfoHolder) convertView.getTag();
        }

        // Resets the row to its defaults: no header, arrow and value text visible, avatar and
        // intro hidden, middle separator shown. Each branch below changes only what differs, so
        // dropping this reset would leak state from recycled rows.
        holder.topLayout.setVisibility(View.GONE);
        holder.arrow.setVisibility(View.VISIBLE);
        holder.avatar.setVisibility(View.GONE);
        holder.valueView.setVisibility(View.VISIBLE);
        holder.introView.setVisibility(View.GONE);
        holder.line.setVisibility(View.VISIBLE);
        holder.bottomLine.setVisibility(View.GONE);

        // Shown in place of a missing phone, job, company or duty.
        String empty = context.getString(R.string.empty);
        holder.titleView.setText(titles[position]);
        // With no profile set, the field branches are skipped, and only the title and the default
        // visibilities are applied.
        if(null != info){
            holder.arrow.setVisibility(View.VISIBLE);

            if (position == 0) {
                holder.avatar.setVisibility(View.VISIBLE);
                holder.valueView.setVisibility(View.GONE);
                holder.introView.setVisibility(View.GONE);
                // Row 0 shows the profile photo through loadAvatar instead of a text value.
                AppNavigator.loadAvatar(holder.avatar, info.getPhoto());
            } else if (position == 1) {
                holder.avatar.setVisibility(View.GONE);
                holder.valueView.setVisibility(View.VISIBLE);
                holder.introView.setVisibility(View.GONE);
                // The name row has no arrow and takes its value from PreferenceStore, not from the
                // profile.
                holder.arrow.setVisibility(View.GONE);
                holder.valueView.setText(PreferenceStore.getInstance().getRealName());
            } else if (position == 2) {
                holder.avatar.setVisibility(View.GONE);
                holder.valueView.setVisibility(View.VISIBLE);
                holder.introView.setVisibility(View.GONE);
                String phone = info.getTel();
                if (StringUtils.isEmpty(phone)) {
                    holder.valueView.setText(empty);
                }else {
                    holder.valueView.setText(phone);
                }
            } else if (position == 3) {
                holder.avatar.setVisibility(View.GONE);
                holder.valueView.setVisibility(View.VISIBLE);
                holder.introView.setVisibility(View.GONE);
                String detail = info.getEmail();
                // Unlike the other text rows, email has no fallback, so an empty value leaves the
                // row blank.
                holder.valueView.setText(detail);
            }else if (position == 4) {
                String career = info.getJob();
                if (StringUtils.isEmpty(career)) {
                    holder.valueView.setText(empty);
                }else {
                    holder.valueView.setText(career);
                }
                holder.valueView.setVisibility(View.VISIBLE);
                holder.introView.setVisibility(View.GONE);
            } else if (position == 5) {
                String position1 = info.getCompany();
                if (StringUtils.isEmpty(position1)) {
                    holder.valueView.setText(empty);
                }else {
                    holder.valueView.setText(position1);
                }
                holder.valueView.setVisibility(View.VISIBLE);
                holder.introView.setVisibility(View.GONE);
            } else if (position == 6) {
                String introText = info.getDuty();
                if (StringUtils.isEmpty(introText)) {
                    holder.introView.setText(empty);
                }else {
                    holder.introView.setText(introText);
                }
                // Duty is shown in the intro view instead of the value view.
                holder.introView.setVisibility(View.VISIBLE);
                holder.valueView.setVisibility(View.GONE);
            }
        }

        if (position == 0) {
            // Only the first row shows the topLayout block.
            holder.topLayout.setVisibility(View.VISIBLE);
        }
        // Rows 3 and 6 close a group: the inner separator is hidden and the bottom line shown, so
        // rows 0-3 and 4-6 read as two sections.
        if (position == 3 || position == 6) {
            holder.line.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

}
