/*
 * Shows a fixed menu of growth-space entries whose titles come from a string array resource, and
 * gives each of the first four rows its own icon. Clicking a row's background starts that
 * position's screen through SpaceItemClickListener, which reads the class id, number and titles
 * held here.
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

public final class CheckSpaceAdapter extends BaseAdapter {
	/**
	 * Passed on to the opened screen as the "cid" extra.
	 */
	long classId;
	Context context;
	/**
	 * Passed on to the opened screen as the "number" extra.
	 */
	long number;
	String[] titles;

	public CheckSpaceAdapter(Context paramContext, long paramLong1, long paramLong2) {
		this.context = paramContext;
		this.classId = paramLong1;
		this.number = paramLong2;
		this.titles = paramContext.getResources().getStringArray(R.array.manage_space);
	}

	public final int getCount() {
		if (this.titles == null) {
			return 0;
		}
		return this.titles.length;
	}

	/**
	 * Rows carry no data object; the position alone picks the title, the icon and the target
	 * screen.
	 */
	public final Object getItem(int paramInt) {
		return null;
	}

	public final long getItemId(int paramInt) {
		return 0L;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		SpaceItemHolder localSpaceItemHolder;
		if (paramView == null) {
			paramView = LayoutInflater.from(this.context).inflate(R.layout.item_check_space, null);
			localSpaceItemHolder = new SpaceItemHolder(this);
			localSpaceItemHolder.backgroundLayout = ((LinearLayout) paramView.findViewById(R.id.ll_bg));
			localSpaceItemHolder.iconView = ((ImageView) paramView.findViewById(R.id.iv_icon));
			localSpaceItemHolder.titleView = ((TextView) paramView.findViewById(R.id.tv_title));
			paramView.setTag(localSpaceItemHolder);
		}else {
			localSpaceItemHolder = (SpaceItemHolder) paramView.getTag();
		}
		localSpaceItemHolder.titleView.setText(this.titles[paramInt]);
		if (paramInt == 0) {
			localSpaceItemHolder.iconView.setImageResource(R.drawable.icon_growth_scores);
		}else if (paramInt == 1) {
			localSpaceItemHolder.iconView.setImageResource(R.drawable.icon_growth_physical);
		}else if (paramInt == 2) {
			localSpaceItemHolder.iconView.setImageResource(R.drawable.icon_growth_body_d);
		} else if (paramInt == 3) {
			localSpaceItemHolder.iconView.setImageResource(R.drawable.icon_space_footprint_d);
		}
		// A new listener is attached on every bind, so a recycled row opens the screen for its
		// current position rather than the one it was built for.
		localSpaceItemHolder.backgroundLayout.setOnClickListener(new SpaceItemClickListener(this, paramInt));
		return paramView;
	}
}
