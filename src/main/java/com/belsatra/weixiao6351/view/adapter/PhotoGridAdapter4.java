/*
 * Lays out a photo picker grid from the static AlbumManager2 store, with one cell per stored photo
 * and a trailing add cell while there are fewer than 9 photos. Cells hold three image views, and
 * each bind hides all three and shows only the one that matches the cell. That is the add image, a
 * local bitmap, or a network image fetched through the app's request queue. Because the data lives
 * in AlbumManager2 and not in the adapter, any change to it must be followed by
 * notifyDataSetChanged.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

/**
 * 使用的是AlbumManager2
 */
public final class PhotoGridAdapter4 extends BaseAdapter {
	
	private LayoutInflater inflater;	
	
	/**
	 * With bind false the shared album is emptied, so the grid starts with only the add cell. With
	 * bind true the photos already in AlbumManager2 are kept and shown.
	 */
	public PhotoGridAdapter4(Context context, boolean bind) {
		inflater = LayoutInflater.from(context);
		
		if (!bind) {
			AlbumManager2.clear();
		}
	}

	/**
	 * For example, 3 stored photos give 4 cells, positions 0 to 2 for the photos and 3 for the add
	 * cell, while exactly 9 photos give 9 cells and no add cell.
	 */
	@Override
	public final int getCount() {
		// 未满 9 张时多留一项
		return AlbumManager2.getCount() != 9 ? 
				AlbumManager2.getCount() + 1 
				: 9;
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
		PhotoViewHolder2 holder = null;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_status_photo, parent, false);
			holder = new PhotoViewHolder2(this);
			holder.photoView = (ImageView)convertView.findViewById(R.id.iv_photo);
			holder.maskView = (ImageView)convertView.findViewById(R.id.iv_avatar_mask);
			holder.networkView = (NetworkImageView)convertView.findViewById(R.id.iv_avatar_network);
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder2)convertView.getTag();
		}
		
		// All three views are hidden first because a recycled cell may still show the view from
		// whatever kind of cell it held before.
		holder.networkView.setVisibility(View.GONE);
		holder.maskView.setVisibility(View.GONE);
		holder.photoView.setVisibility(View.GONE);
		
		// The position just past the last photo is the add cell. With 9 photos no position reaches
		// 9, so this branch never runs.
		if (position == AlbumManager2.getCount()) {
			// 最后一项显示 iv_photo
			holder.photoView.setVisibility(View.VISIBLE);
		} else {
			AlbumPhoto albumPhoto = (AlbumPhoto) AlbumManager2.getPhotos().get(position);
			// Local photos show their bitmap directly. Remote photos load their URL with the same
			// placeholder for both the loading and error states.
			if (albumPhoto.isLocal) {
				holder.maskView.setImageBitmap(albumPhoto.getBitmap());
				holder.maskView.setVisibility(View.VISIBLE);
			} else {
				holder.networkView.setVisibility(View.VISIBLE);
				holder.networkView.setDefaultImageResId(R.drawable.img_school_news);
				holder.networkView.setErrorImageResId(R.drawable.img_school_news);
				holder.networkView.setImageUrl(albumPhoto.url, MainApplication.getRequestQueue(), null);
			}
		}
			
		return convertView;
	}
		
}
