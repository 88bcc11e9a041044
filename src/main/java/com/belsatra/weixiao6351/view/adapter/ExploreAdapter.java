/*
 * Flattens a list of groups of explore modules into one list in which each group's items follow
 * those of the group before. findPosition maps a flat position to a group index and an index
 * inside that group. getModule and getView use it to fetch the entity and to tell whether a row
 * ends its group. getView first hides every optional indicator, then sets the name, the network
 * icon, a top header on the first row, a footer or divider, and an extra marker for two module
 * types. getCount also recomputes totalCount, which getItem reads.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ExploreModuleEntity;

import java.util.ArrayList;

public final class ExploreAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * The outer list holds groups in display order; the inner lists hold each group's modules.
     */
    private ArrayList<ArrayList<ExploreModuleEntity>> groups;
    /**
     * Cached sum of all group sizes, written only by getCount.
     */
    private int totalCount;

    public ExploreAdapter(Context context, ArrayList<ArrayList<ExploreModuleEntity>> groups) {
        inflater = LayoutInflater.from(context);
        this.groups = groups;
    }

    private ExploreModuleEntity getModule(int pos) {
        int[] position = findPosition(pos);
        return groups.get(position[0]).get(position[1]);
    }

    /**
     * Subtracts group sizes until pos falls inside one group. Example: sizes [2, 3] and pos 3;
     * since 3 > 1, pos becomes 1 and the group is 1; since 1 > 2 is false, it returns {1, 1}.
     * Empty groups are stepped over because their size minus one is -1. pos must be below the
     * total count, or groups.get throws IndexOutOfBoundsException.
     */
    private int[] findPosition(int pos) {
        int groupPos = 0;
        while (pos > groups.get(groupPos).size() - 1) {
            pos -= groups.get(groupPos).size();
            ++groupPos;
        }
        return new int[] { groupPos, pos };
    }

    /**
     * Replaces the groups by reference without notifying; totalCount catches up on the next
     * getCount.
     */
    public final void setGroups(ArrayList<ArrayList<ExploreModuleEntity>> groups) {
        this.groups = groups;
    }

    @Override
    public final int getCount() {
        int count = 0;
        // With null groups the count is 0 and totalCount keeps its previous value.
        if (groups != null) {
            this.totalCount = 0;
            for (int i = 0; i < groups.size(); i++) {
                this.totalCount += groups.get(i).size();
            }
            count = this.totalCount;
        }

        return count;
    }

    @Override
    public final Object getItem(int position) {
        // Reads totalCount as last computed by getCount.
        return position > totalCount ? null : getModule(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ExploreViewHolder holder;

        if (convertView == null) {
            holder = new ExploreViewHolder(this);
            convertView = inflater.inflate(R.layout.item_explore_fragment, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.txt_setting_name);
            holder.hotView = (ImageView) convertView.findViewById(R.id.iv_hot);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.newView = (ImageView) convertView.findViewById(R.id.iv_new);
            holder.iconView = (NetworkImageView) convertView.findViewById(R.id.iv_icon);
            holder.newCountView = (TextView) convertView.findViewById(R.id.tv_new_count);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_setting);
            holder.lineView = (ImageView) convertView.findViewById(R.id.iv_line);
            holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
            holder.topLayout = (LinearLayout) convertView.findViewById(R.id.ll_top);
            holder.allLayout = (LinearLayout) convertView.findViewById(R.id.ll_all);
            holder.newMessageView = (ImageView) convertView.findViewById(R.id.iv_new_message);
            holder.mainNewView = (ImageView) convertView.findViewById(R.id.iv_main_new);

            convertView.setTag(holder);
        }
        else
            holder = (ExploreViewHolder) convertView.getTag();

        // Everything optional is reset first because a recycled row may still show visibility from
        // a different module.
        holder.hotView.setVisibility(View.GONE);
        holder.avatarView.setVisibility(View.GONE);
        holder.checkBox.setVisibility(View.GONE);
        holder.countView.setVisibility(View.GONE);
        holder.newView.setVisibility(View.GONE);
        holder.topLayout.setVisibility(View.GONE);
        holder.allLayout.setVisibility(View.VISIBLE);
        holder.newCountView.setVisibility(View.GONE);
        holder.mainNewView.setVisibility(View.GONE);

        ExploreModuleEntity entity = getModule(position);

        holder.nameView.setText(entity.name);
        holder.iconView.setDefaultImageResId(R.drawable.icon_xyq);
        holder.iconView.setErrorImageResId(R.drawable.icon_xyq);
        holder.iconView.setImageUrl(entity.icon, MainApplication.getRequestQueue(), new ExploreImageListener(this));

        // Only flat position 0 shows the top header.
        if (position == 0) {
            holder.topLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.topLayout.setVisibility(View.GONE);
        }

        // last item of its group: show the group footer instead of the divider
        int[] position1 = findPosition(position);
        // With sizes [2, 3], flat positions 1 and 4 map to {0, 1} and {1, 2}; both end their
        // groups, so both show the footer and hide the divider.
        boolean flag = position1[1] >= groups.get(position1[0]).size() - 1;

        if (flag) {
            holder.lineView.setVisibility(View.GONE);
            holder.bottomLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.lineView.setVisibility(View.VISIBLE);
            holder.bottomLayout.setVisibility(View.GONE);
        }

        // For teachers, type 10001 shows mainNewView when RedDotManager reports new explore
        // content. For other roles, type 10001 fails the type 10007 check and shows nothing extra.
        // Type 10007 shows newView when the stored flag is set. Otherwise the markers stay hidden
        // from the reset above.
        if (AppNavigator.isTeacherRole() && entity.type == 10001) {
            if (RedDotManager.getInstance().hasNewExplore()) {
                holder.mainNewView.setVisibility(View.VISIBLE);
            }
        }
        else if (entity.type == 10007) {
            if (PreferenceStore.getInstance().isSchoolLeaveNew()) {
                holder.newView.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }
}
