/*
 * Lays out the photos held by AlbumManager2 as square grid cells, followed by one add-photo cell
 * while fewer than nine photos are held. It keeps no list of its own: getCount and getView read
 * the photo count and bitmaps from AlbumManager2 on every call, so the grid reflects that store
 * after each redraw.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

public final class PhotoGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private int itemSize;

    public PhotoGridAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);

        float w = PreferenceStore.getInstance().getScreenWidth() - 30 *
                PreferenceStore.getInstance().getDensity();
        // The cell side is a quarter of the screen width after removing 30 dp; e.g. 1080 px at
        // density 3 gives (1080 - 90) / 4 = 247 px after truncation.
        itemSize = (int) (w / 4);
    }

    @Override
    public int getCount() {
        // Adds one extra cell for the add button, capped at nine: 3 photos give 4 cells, 8 give 9
        // with the add cell last, and 9 give 9 with no add cell.
        return AlbumManager2.getCount() != 9 ? AlbumManager2.getCount() + 1 : 9;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoGridHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_edit_photos, parent, false);
            holder = new PhotoGridHolder(this);
            holder.photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.homeworkPhoto = (NetworkImageView) convertView.findViewById(R.id.iv_photo_homework);
            holder.container = (FrameLayout) convertView.findViewById(R.id.fl_edit_photos);
            convertView.setTag(holder);
        }else {
            holder = (PhotoGridHolder) convertView.getTag();
        }
        // Both image views start hidden on each bind so a recycled cell carries nothing over; only
        // the local photo view is then shown.
        holder.photo.setVisibility(View.GONE);
        holder.homeworkPhoto.setVisibility(View.GONE);
        int size = AlbumManager2.getCount();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
        holder.container.setLayoutParams(params);
        // The position equal to the photo count is the cell just past the last photo, which holds
        // the add icon.
        if (position == size) {
            holder.photo.setImageResource(R.drawable.icon_homework_add_photo);
            holder.photo.setVisibility(View.VISIBLE);
        } else {
            AlbumPhoto photo = AlbumManager2.getPhotos().get(position);
            holder.photo.setImageBitmap(photo.getBitmap());
            holder.photo.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
