/*
 * Renders a fixed array of privacy setting titles as a grouped list. Each row shows its title with
 * a right arrow and a content text that is filled for two positions: the first shows the stored
 * user name, and the third shows a string chosen by the stored authority level. Position-based
 * rules then decide which rows show a bottom block, an inline line or no background at all,
 * drawing the rows as separate groups.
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
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

/**
 * 设置隐私
 */
public final class PrivacySettingAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    //     设置总设置
    private String[] items;

    private Context context;

    public PrivacySettingAdapter(String[] items, Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        if (position > items.length) {
            return null;
        }

        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrivacySettingHolder holder = null;

        if (convertView == null) {
            holder = new PrivacySettingHolder();
            convertView = inflater.inflate(R.layout.item_privacy_setting, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.txt_setting_name);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_right);
            holder.newImage = (ImageView) convertView.findViewById(R.id.iv_privacy_new);
            holder.lineLayout = (LinearLayout) convertView.findViewById(R.id.ll_line);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
            holder.backgroundLayout = (LinearLayout) convertView.findViewById(R.id.ll_bg);
            convertView.setTag(holder);
        } else {
            holder = (PrivacySettingHolder) convertView.getTag();
        }

        String title = items[position];
        holder.titleText.setText(title);
        // Reset to visible on every bind because a recycled view may carry the hidden arrow of
        // position 0.
        holder.arrowImage.setVisibility(View.VISIBLE);

        if (position == 0) {
            holder.arrowImage.setVisibility(View.GONE);
            holder.contentText.setText(PreferenceStore.getInstance().getUserName());
        } else if (position == 2) {
            // Authority levels 1 to 3 map to their string resources; any other value sets no text
            // in this branch.
            int permission = PreferenceStore.getInstance().getUserAuthority();
            if (permission == 1) {
                holder.contentText.setText(R.string.user_authority_1);
            } else if (permission == 2) {
                holder.contentText.setText(R.string.user_authority_2);
            } else if (permission == 3) {
                holder.contentText.setText(R.string.user_authority_3);
            }
        } else {
            holder.contentText.setText("");
        }

        // Restores defaults that the position checks below may change on a recycled view.
        holder.newImage.setVisibility(View.GONE);

        holder.backgroundLayout.setVisibility(View.VISIBLE);

        // The checks run in order, so the fixed positions 0 and 1 win over those counted from the
        // end. With six items, rows 0 and 3 end a group with the bottom block, rows 1 and 2 show
        // the line, row 4 has no background and acts as a gap, and row 5 ends the last group. With
        // four items, position 1 equals count minus three but still takes the line branch.
        if (position == 0) {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.lineLayout.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.bottomLayout.setVisibility(View.GONE);
            holder.lineLayout.setVisibility(View.VISIBLE);
        } else if (position == getCount() - 3) {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.lineLayout.setVisibility(View.GONE);
        } else if (position == getCount() - 2) {
            holder.bottomLayout.setVisibility(View.GONE);
            holder.lineLayout.setVisibility(View.GONE);
            holder.backgroundLayout.setVisibility(View.GONE);
        } else if (position == getCount() - 1) {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.lineLayout.setVisibility(View.GONE);
        } else {
            holder.bottomLayout.setVisibility(View.GONE);
            holder.lineLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

}
