/*
 * Shows event photos in a list and loads each picture URL through the shared request queue, using
 * one placeholder for both loading and error. Each bind creates an EventPhotoImageListener tied to
 * that photo entity. The listener marks the entity loaded and tells the registered
 * OnPhotoLoadedListener about its first successful load. Rows are reused through
 * EventPhotoViewHolder, and setPhotos swaps the list without notifying.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.EventPhotoEntity;

import java.util.ArrayList;

public final class EventPhotoAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<EventPhotoEntity> photos;
    /**
     * Optional and package-private so EventPhotoImageListener can read it; while it is null, load
     * results are ignored.
     */
    OnPhotoLoadedListener callback;

	public EventPhotoAdapter(ArrayList<EventPhotoEntity> photos, Context mContext){
		inflater = LayoutInflater.from(mContext);
		this.photos = photos;
	}

    public final void setCallback(OnPhotoLoadedListener callback) {
        this.callback = callback;
    }

	public final void setPhotos(ArrayList<EventPhotoEntity> photos) {
		this.photos = photos;
	}

	@Override
	public final int getCount() {
		return photos.size();
	}

	@Override
	public final Object getItem(int position) {
		return (position > photos.size()) ? null : photos.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id is simply the position.
		return position > photos.size() ? 0 : position;

	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        EventPhotoViewHolder holder ;

		if (convertView == null) {
            holder = new EventPhotoViewHolder(this);
			convertView = inflater.inflate(R.layout.item_event_photo, null);
            holder.imageView = (NetworkImageView) convertView.findViewById(R.id.iv_photo);
			convertView.setTag(holder);
		} else{
            holder = (EventPhotoViewHolder) convertView.getTag() ;
        }
		
		final EventPhotoEntity photo = photos.get(position);
		String url = photo.pic;
        // Both fallback images are set before setImageUrl on every bind, whether the row is new or
        // recycled.
        holder.imageView.setDefaultImageResId(R.drawable.img_school_news);
        holder.imageView.setErrorImageResId(R.drawable.img_school_news);

        // A fresh listener is made per bind so the load result is tied to this row's current photo
        // entity.
        holder.imageView.setImageUrl(url, MainApplication.getRequestQueue(),new EventPhotoImageListener(this, photo));
		
		return convertView;
	}
}
