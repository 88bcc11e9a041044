/*
 * Adapts a list of department entities to list rows that show only each entity's tagname. getView
 * reuses a recycled row through the holder stored in its tag, and getCount and getItem read the
 * same list that setItems swaps in.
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
import com.belsatra.weixiao6351.model.jentity.BureauDepartmentEntity;

import java.util.List;

public final class BureauDepartmentAdapter extends BaseAdapter {

	private List<BureauDepartmentEntity> items;
	private Context context;
	private LayoutInflater inflater;

	public BureauDepartmentAdapter(List<BureauDepartmentEntity> items, Context context) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}

	/**
	 * Only the reference is replaced, so the list redraws only after the caller calls
	 * notifyDataSetChanged; a null list makes getCount throw.
	 */
	public void setItems(List<BureauDepartmentEntity> items) {
		this.items = items;
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		// A position past the end yields null instead of an IndexOutOfBoundsException.
		if (position >= this.items.size()) {
			return null;
		}
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassItemHolder holder;
		if (convertView == null) {
			holder = new ClassItemHolder();
			convertView = inflater.inflate(R.layout.item_choose_class, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.txt_setting_name);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_member);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_new);
			convertView.setTag(holder);
		} else {
			holder = (ClassItemHolder) convertView.getTag();
		}
		BureauDepartmentEntity item = this.items.get(position);
		// The icon and subtitle are reset on every bind, so a recycled row never keeps them from
		// an earlier use.
		holder.iconView.setVisibility(View.GONE);
		holder.titleView.setText(item.tagname);
		holder.subtitleView.setText("");
		return convertView;
	}

}
