/*
 * Shows a list of districts, marking at most the one whose id equals the current selection with a
 * check and showing an arrow on those that have sub-entries. The list and the selected id come
 * from the constructor and can be replaced through setters. Neither setter refreshes the view, so
 * callers must call notifyDataSetChanged after them. The list is read with no null check. Rows
 * reuse the course row layout and cache their views in a SiftDistrictViewHolder.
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
import com.belsatra.weixiao6351.model.jentity.InvertedDistrictEntity;

import java.util.List;

public final class SiftDistrictAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	
	private List<InvertedDistrictEntity> districts;
	
	/**
	 * Id of the district to mark as checked. The values 0 and -1 mean nothing is selected.
	 */
	private int selectedId;
	
	public SiftDistrictAdapter(List<InvertedDistrictEntity> districts, int selectedId, Context context){
		this.inflater = LayoutInflater.from(context);
		this.districts = districts;
		this.selectedId = selectedId;
	}
	
	public final void setSelectedId(int selectedId) {
		this.selectedId = selectedId;
	}
	
	public final void setDistricts(List<InvertedDistrictEntity> districts) {
		this.districts = districts;
	}
	
	@Override
	public final int getCount() {
		return this.districts.size();
	}

	@Override
	public final Object getItem(int position) {
		return position >= districts.size() ? null : districts.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		SiftDistrictViewHolder holder = null;
				
		if(convertView == null) {
			holder = new SiftDistrictViewHolder(this);
			// This is the same layout as the course list, so it must also contain an iv_checked
			// view for this holder.
			convertView = inflater.inflate(R.layout.item_sift_classes, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.checkedView = (ImageView) convertView.findViewById(R.id.iv_checked);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
			holder.dividerView = (ImageView) convertView.findViewById(R.id.iv_divider);
			convertView.setTag(holder);
		} else {
			holder = (SiftDistrictViewHolder) convertView.getTag();
		}
				
		InvertedDistrictEntity district = districts.get(position);
		holder.nameView.setText(district.name);
		holder.dividerView.setVisibility(View.VISIBLE);
		
		// For example, with selectedId 12 only a district whose id is 12 shows the check. With 0
		// or -1 every row hides it.
		if (selectedId != 0 && selectedId != -1) {
			if (district.id == selectedId) {
				holder.checkedView.setVisibility(View.VISIBLE);
			} else {
				holder.checkedView.setVisibility(View.GONE);
			}
		} else {
			holder.checkedView.setVisibility(View.GONE);
		}
		
		// The arrow shows only when the district has a non-null, non-empty sub-list to open. A
		// null list and an empty one are treated the same.
		if (district.list == null || district.list.isEmpty()) {
			holder.arrowView.setVisibility(View.GONE);
		} else {
			holder.arrowView.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
}
