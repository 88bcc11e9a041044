/*
 * Builds the settings list from an array of labels and picks each row's extras mostly by fixed
 * position. The row whose label equals one fixed string shows a check box bound to the system
 * notification setting in SettingStore; every other row shows a right arrow. Positions 1 to 4 read
 * PreferenceStore flags for their badges, and position 1 also shows the user cache text, so the
 * labels must come in the order these positions expect.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;

public final class SettingAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private String[] items;

    /**
     * One listener instance is shared by every check box row; it stores the notification setting
     * and reports the change.
     */
    private CompoundButton.OnCheckedChangeListener checkListener = new SettingCheckListener(this);

    public SettingAdapter(String[] items, Context context) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.length;
    }

    @Override
    public final Object getItem(int position) {
        return position > items.length ? null : items[position];
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SettingHolder holder = null;
        if (convertView == null) {
            holder = new SettingHolder(this);
            convertView = inflater.inflate(R.layout.item_setting, null);
            holder.name = (TextView) convertView.findViewById(R.id.txt_setting_name);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.rightArrow = (ImageView) convertView.findViewById(R.id.iv_right);
            holder.newBadge = (ImageView) convertView.findViewById(R.id.iv_new);
            holder.newIcon = (ImageView) convertView.findViewById(R.id.iv_new_icon);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_setting);
            holder.text = (TextView) convertView.findViewById(R.id.tv_text);
            holder.lineTop = (LinearLayout) convertView.findViewById(R.id.ll_line);
            holder.lineBottom = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
            convertView.setTag(holder);
        } else {
            holder = (SettingHolder) convertView.getTag();
        }
        String name = items[position];
        holder.name.setText(name);
        // Both branches set the arrow and check box visibility, so a recycled row never keeps the
        // controls of the other row type.
        if (name.equals("\u901a\u77e5\u680f\u63d0\u9192")) {
            holder.rightArrow.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setOnCheckedChangeListener(checkListener);
            holder.checkBox.setChecked(SettingStore.getInstance().isSysNotify());
        } else {
            holder.rightArrow.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
        }
        // Optional views are hidden first and then shown only for matching positions, because a
        // recycled row may still show another row's state.
        holder.text.setVisibility(View.GONE);
        if (position == 1) {
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(PreferenceStore.getInstance().getUserCache());
        }

        holder.lineTop.setVisibility(View.GONE);
        holder.lineBottom.setVisibility(View.GONE);
        // Positions 0, 1 and 3 get only the top line, position 2 only the bottom line, and any
        // other position neither.
        if (position == 0 || position == 1 || position == 3) {
            holder.lineTop.setVisibility(View.VISIBLE);
            holder.lineBottom.setVisibility(View.GONE);
        } else if (position == 2) {
            holder.lineBottom.setVisibility(View.VISIBLE);
        }

        holder.newBadge.setVisibility(View.GONE);
        holder.newIcon.setVisibility(View.GONE);
        // Positions 1, 3 and 4 use newBadge and position 2 uses newIcon; each appears only when
        // its PreferenceStore flag is true.
        if (position == 1) {
            if (PreferenceStore.getInstance().isShowClearCacheNew()) {
                holder.newBadge.setVisibility(View.VISIBLE);
            }
        } else if (position == 2) {
            if (PreferenceStore.getInstance().isFeedbackNew()) {
                holder.newIcon.setVisibility(View.VISIBLE);
            }
        } else if (position == 3) {
            if (PreferenceStore.getInstance().hasNewVersion()) {
                holder.newBadge.setVisibility(View.VISIBLE);
            }
        } else if (position == 4) {
            if (PreferenceStore.getInstance().isShowContactUs()) {
                holder.newBadge.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }
}
