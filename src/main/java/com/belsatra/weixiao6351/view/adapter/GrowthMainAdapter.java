/*
 * Builds the growth-space menu list: one row per entry of the growth_space string array, each
 * styled in getView by its position and by the server state in a GrowthMainEntity. setGrowthMain
 * supplies that state and triggers a redraw, and it must be called before rows 0 to 3 are drawn
 * because they read growthMain.space and growthMain.exam. Taps on rows 0 to 3 go through
 * GrowthItemClickListener to the static openItem, which starts the screen for that position. Rows
 * whose status is neither 1 nor 2 are shown greyed out and lose their click listener.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.NumberUtils;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.jentity.GrowthMainEntity;
import com.belsatra.weixiao6351.view.activity.classes.ClassThreadActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.BodyMainActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.FootprintsActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.ScoreMainActivity;

/**
 * 成长空间
 *
 */
public final class GrowthMainAdapter extends BaseAdapter {
	
	/**
	 * Needed both for resources and for starting activities in openItem.
	 */
	Context context;
	/**
	 * classId and number are copied into every launched Intent as cid and number; classId also
	 * keys the red-dot lookups in getView.
	 */
	long classId;
	long number;
	/**
	 * Loaded once from growth_space; the array order fixes what each position means, and the
	 * titles at positions 2 and 3 are sent to the screens those rows open.
	 */
	String[] titles;

    private GrowthMainEntity growthMain;

    public GrowthMainAdapter(Context context, long classId, long number) {
        this.context = context;
        this.classId = classId;
        this.number = number;
        this.titles = context.getResources().getStringArray(R.array.growth_space);
    }

    /**
     * Maps a row position to its screen: 0 and 1 get a mid extra (the same values used for their
     * red-dot checks in getView), 2 and 3 get the row title, and all four get cid and number. Only
     * positions 0 to 3 build an Intent, and getView attaches this path only to those rows.
     */
    static void openItem(GrowthMainAdapter adapter, int position) {
        Intent intent = null;

        if (position == 0) {
            intent = new Intent(adapter.context, ScoreMainActivity.class);
            intent.putExtra("mid", 10006L);
        } else if (position == 1) {
            intent = new Intent(adapter.context, BodyMainActivity.class);
            intent.putExtra("mid", 10005L);
        } else if (position == 2) {
            intent = new Intent(adapter.context, FootprintsActivity.class);
            intent.putExtra("title", adapter.titles[position]);
        } else if (position == 3) {
            intent = new Intent(adapter.context, ClassThreadActivity.class);
            intent.putExtra("title", adapter.titles[position]);
        }

        intent.putExtra("cid", adapter.classId);
        intent.putExtra("number", adapter.number);
        adapter.context.startActivity(intent);
    }

    /**
     * Replaces the server state and asks the list to rebind every visible row.
     */
    public final void setGrowthMain(GrowthMainEntity growthMain) {
        this.growthMain = growthMain;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // Re-reads the string array on each call; titles comes from the same growth_space
        // resource, so the row count follows that array.
        return context.getResources().getStringArray(R.array.growth_space).length;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given; a new row is inflated with its holder stored as the tag,
        // so later calls recover the holder instead of looking up views again.
        GrowthItemHolder holder;
        View itemView = convertView;

        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_growth_main, null);
            holder = new GrowthItemHolder(this, itemView);
            itemView.setTag(holder);
        } else {
            holder = (GrowthItemHolder) itemView.getTag();
        }
        
        // Every row is first reset to the default look (white background, normal title colour,
        // divider shown, score and bottom sections hidden, badge invisible), because a recycled
        // row may still carry another position's styling.
        holder.titleLayout.setBackgroundResource(R.color.white);
        holder.titleView.setText(titles[position]);
        holder.titleView.setTextColor(context.getResources().getColor(R.color.color_common_title));
        holder.lineView.setVisibility(View.VISIBLE);
        holder.bottomLayout.setVisibility(View.GONE);
        holder.scoreLayout.setVisibility(View.GONE);
        holder.newIcon.setVisibility(View.INVISIBLE);
        
        // Rows 0 to 3 open a screen; from row 4 on the listener is cleared so a reused row does
        // not keep an earlier position's click action.
        if (position < 4) {
            holder.titleLayout.setClickable(true);
            holder.titleLayout.setOnClickListener(new GrowthItemClickListener(this, position));
        } else {
            holder.titleLayout.setOnClickListener(null);
        }

        // Row 0: status 1 or 2 enables it with a pressable background; any other status shows the
        // disabled icon and removes the listener set just above.
        if (position == 0) {
            if (growthMain.space.status == 1 || growthMain.space.status == 2) {
                holder.iconView.setImageResource(R.drawable.icon_growth_scores);
                holder.titleLayout.setBackgroundResource(R.drawable.sel_bg_white_main);
            } else {
                holder.iconView.setImageResource(R.drawable.icon_growth_scores_disable);
                holder.titleLayout.setBackgroundResource(R.color.white);
                holder.titleLayout.setOnClickListener(null);
            }
            // The score block is shown only when an exam profile exists; the score and class rank
            // are formatted with NumberUtils.
            if (growthMain.exam.profile != null) {
                holder.scoreLayout.setVisibility(View.VISIBLE);
                holder.examTitleView.setText(growthMain.exam.profile.name);
                holder.scoreView.setText(NumberUtils.format(growthMain.exam.profile.score));
                holder.rankView.setText(NumberUtils.format(growthMain.exam.clazz.rank.val));
                
                // ord picks the trend icon: gt shows rise, lt decline, eq equal; any other value
                // hides the icon.
                String ord = growthMain.exam.clazz.rank.ord;
                if (ord.equals("gt")) {
                    holder.rankIcon.setBackgroundResource(R.drawable.icon_rise);
                } else if (ord.equals("lt")) {
                    holder.rankIcon.setBackgroundResource(R.drawable.icon_decline);
                } else if (ord.equals("eq")) {
                    holder.rankIcon.setBackgroundResource(R.drawable.icon_equal);
                } else {
                    holder.rankIcon.setVisibility(View.GONE);
                }
            } else {
                holder.scoreLayout.setVisibility(View.GONE);
            }

            // Row 0 always shows the bottom section and hides the divider; its badge appears when
            // hasNewSpace is true for 10006 in this class.
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.GONE);
            if (RedDotManager.getInstance().hasNewSpace(10006L, classId)) {
                holder.newIcon.setVisibility(View.VISIBLE);
            }
        } else if (position == 1) {
            // Rows 1 to 3 follow the same status rule but, when disabled, grey the title text
            // instead of changing the background, which stays white from the reset.
            if (growthMain.space.status == 1 || growthMain.space.status == 2) {
                holder.iconView.setImageResource(R.drawable.icon_growth_body_d);
                holder.titleLayout.setBackgroundResource(R.drawable.sel_bg_white_main);
            } else {
                holder.iconView.setImageResource(R.drawable.icon_growth_body);
                holder.titleView.setTextColor(context.getResources().getColor(R.color.text_third_color));
                holder.titleLayout.setOnClickListener(null);
            }
            // Row 1 also shows the badge when hasNewSpace is true for 10005 in this class; rows 2
            // and 3 have no badge check.
            if (RedDotManager.getInstance().hasNewSpace(10005L, classId)) {
                holder.newIcon.setVisibility(View.VISIBLE);
            }
        } else if (position == 2) {
            if (growthMain.space.status == 1 || growthMain.space.status == 2) {
                holder.iconView.setImageResource(R.drawable.icon_space_footprint_d);
                holder.titleLayout.setBackgroundResource(R.drawable.sel_bg_white_main);
            } else {
                holder.iconView.setImageResource(R.drawable.icon_space_footprint_e);
                holder.titleView.setTextColor(context.getResources().getColor(R.color.text_third_color));
                holder.titleLayout.setOnClickListener(null);
            }
        } else if (position == 3) {
            if (growthMain.space.status == 1 || growthMain.space.status == 2) {
                holder.iconView.setImageResource(R.drawable.icon_space_class_d);
                holder.titleLayout.setBackgroundResource(R.drawable.sel_bg_white_main);
            } else {
                holder.iconView.setImageResource(R.drawable.icon_space_class_e);
                holder.titleView.setTextColor(context.getResources().getColor(R.color.text_third_color));
                holder.titleLayout.setOnClickListener(null);
            }
        } else if (position == 4) {
            // Rows 4 and 5 have a fixed icon, a greyed title and no listener; row 4 also shows the
            // bottom section, and both hide the divider.
            holder.iconView.setImageResource(R.drawable.icon_growth_more);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.text_third_color));
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.GONE);
        } else if (position == 5) {
            holder.iconView.setImageResource(R.drawable.icon_growth_info);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.text_third_color));
            holder.lineView.setVisibility(View.GONE);
        }

        return itemView;
    }
}
