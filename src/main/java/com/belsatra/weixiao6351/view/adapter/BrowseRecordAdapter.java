/*
 * Shows a list of browse records as rows, each with a name, a formatted time and an avatar. The
 * constructor and setRecords store the caller's list reference directly, and getCount, getItem and
 * getView read it with no null check, so it must not be null. setRecords does not notify the list,
 * so the caller must call notifyDataSetChanged after swapping data. Each inflated row keeps a
 * ListItemHolder in its tag so a recycled row skips the view lookups.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.BrowseRecordEntity;

import java.util.List;

public final class BrowseRecordAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	
	private List<BrowseRecordEntity> records;
	
	public BrowseRecordAdapter(List<BrowseRecordEntity> records, Context context){
		this.inflater = LayoutInflater.from(context);
		this.records = records;
	}
	
	public final void setRecords(List<BrowseRecordEntity> records) {
		this.records = records;
	}
	
	@Override
	public final int getCount() {
		return this.records.size();
	}

	@Override
	public final Object getItem(int position) {
		// Positions at or past the end give null instead of throwing.
		return position >= records.size() ? null : records.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		ListItemHolder holder = null;
				
		// A null convertView means a fresh row, so the child views are looked up once and cached
		// in the holder. A reused row takes the holder back from its tag.
		if(convertView == null) {
			holder = new ListItemHolder(this);
			convertView = inflater.inflate(R.layout.item_browse_record, null);
			holder.image = (NetworkImageView)convertView.findViewById(R.id.iv_avatar);
			holder.title = (TextView)convertView.findViewById(R.id.tv_name);
			holder.subtitle = (TextView)convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ListItemHolder)convertView.getTag();
		}
				
		BrowseRecordEntity reord = records.get(position);
		
		holder.title.setText(reord.name);
		// The long literal makes the product long, so a seconds value such as 1500000000 becomes
		// 1500000000000 milliseconds with no int overflow.
		holder.subtitle.setText(DateUtils.formatTime(reord.dateline * 1000L));
		AppNavigator.loadAvatar(holder.image, reord.avatar);
	
		return convertView;
	}

}
