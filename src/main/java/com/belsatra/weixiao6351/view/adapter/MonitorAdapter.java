/*
 * List adapter that shows each MonitorEntity's description in a single TextView row, inflating
 * item_monitor_list only when no view is recycled and caching the TextView in a MonitorViewHolder
 * kept as the view's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.MonitorEntity;

import java.util.ArrayList;

public final class MonitorAdapter extends BaseAdapter {
	private ArrayList<MonitorEntity> items;
	private LayoutInflater inflater;
	
	/**
	 * Keeps the given list reference rather than copying it; a null list shows no rows.
	 */
	public MonitorAdapter(ArrayList<MonitorEntity> items, Context context) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		if (items != null && position < items.size()) {
			return items.get(position);
		}
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MonitorViewHolder holder;
		if (convertView == null) {
			holder = new MonitorViewHolder(this);
			convertView = inflater.inflate(R.layout.item_monitor_list, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (MonitorViewHolder) convertView.getTag();
		}
		// Each row shows only the entity's description text.
		String teacher = items.get(position).description;
		holder.nameText.setText(teacher);
		return convertView;
	}
}
