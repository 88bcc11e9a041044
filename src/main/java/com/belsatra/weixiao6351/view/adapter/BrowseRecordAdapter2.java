/*
 * Shows up to five browse records as avatar rows, taken from the list inside a
 * BrowseRecordListEntity. getView inflates a row once, stores a BrowseAvatarViewHolder in the
 * view's tag for reuse when the list recycles that view, and then loads the record's avatar
 * through AppNavigator.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.BrowseRecordEntity;
import com.belsatra.weixiao6351.model.jentity.BrowseRecordListEntity;

import java.util.ArrayList;

public final class BrowseRecordAdapter2 extends BaseAdapter {
    
	private LayoutInflater inflater;
	
	/**
	 * Package-visible list that backs the rows; the constructor replaces a null list with an empty
	 * one.
	 */
	ArrayList<BrowseRecordEntity> browseRecords;
	
  	public BrowseRecordAdapter2(Context context, BrowseRecordListEntity entity) {
  		inflater = LayoutInflater.from(context);
  		// The field points at the entity's own list, so later changes to that list show up on the
  		// next getCount or getView.
  		this.browseRecords = entity.list;
  		if (browseRecords == null)
  			browseRecords = new ArrayList<BrowseRecordEntity>();
 	}
   	
 	@Override
    public int getCount() {
		if (browseRecords == null)
			return 0;
		int size = browseRecords.size();
		// Caps the row count at five: 8 records give 5 rows, 3 records give 3, and an empty list
		// gives 0.
		return (size <= 5) ? size : 5;
    }

    @Override
    public Object getItem(int position) {
		// Positions come from getCount, so they stay below five and below the list size.
		return browseRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	BrowseAvatarViewHolder holder = null;
        if (null == convertView) {
        	holder = new BrowseAvatarViewHolder();
            convertView = inflater.inflate(R.layout.item_forum_viewer_avatar, null);
            holder.avatar = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
            holder.count = (TextView) convertView.findViewById(R.id.tv_count);
            // The tag carries the holder, so a recycled view skips the findViewById lookups on
            // later binds.
            convertView.setTag(holder);
        } else {
        	holder = (BrowseAvatarViewHolder) convertView.getTag();
        }
        // Visibility is set on every bind because a recycled view may still hold the state of its
        // earlier row; this adapter keeps the count label hidden.
        holder.avatar.setVisibility(View.VISIBLE);
    	holder.count.setVisibility(View.GONE);
    	
    	AppNavigator.loadAvatar(holder.avatar, browseRecords.get(position).avatar);
        
        return convertView;
    }
    
}
