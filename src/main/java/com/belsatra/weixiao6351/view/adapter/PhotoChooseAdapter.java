/*
 * Shows album photos in a grid. Each cell has a thumbnail, a toggle and a button that is visible
 * only while the photo is in the selected list. The selection check runs on every bind, so
 * recycled cells always reflect the current list. Each toggle and button is tagged with its row
 * position, and the toggle gets a ToggleButtonClickListener that holds that row's button. The
 * thumbnail load goes through ImageLoader with a ClassCircleCallback bound to this adapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ImageLoader;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;

import java.util.ArrayList;

public final class PhotoChooseAdapter extends BaseAdapter {
    final String tag = this.getClass().getSimpleName();
    private Context context;
    ArrayList<AlbumPhoto> photos;
    /**
     * Stored by setCallback. getView does not read it itself.
     */
    ToggleBinder callback;
    /**
     * The list whose membership, checked with contains(), decides each cell's checked state.
     */
    private ArrayList<AlbumPhoto> selected;

    public PhotoChooseAdapter(Context context, ArrayList<AlbumPhoto> photos, ArrayList<AlbumPhoto> selected) {
        this.context = context;
        this.photos = photos;
        this.selected = selected;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    public final void setCallback(ToggleBinder checkboxToggle) {
        this.callback = checkboxToggle;
    }

    @Override
    public final int getCount() {
        // The photos list must not be null here.
        return photos.size();
    }


    @Override
    public final Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }


    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        String path;
        ToggleButtonHolder holder;
        if (convertView == null) {
            holder = new ToggleButtonHolder(this, (byte) 0);
            // Inflating against the parent with attachToRoot false applies the grid's layout
            // params without adding the view twice.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_choose_photo, viewGroup, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.image_view);
            holder.toggle = (ToggleButton) convertView.findViewById(R.id.toggle_button);
            holder.button = (Button) convertView.findViewById(R.id.choosedbt);
            convertView.setTag(holder);
        } else {
            holder = (ToggleButtonHolder) convertView.getTag();
        }


        // The path falls back to null for an out-of-range position before the image load.
        if (photos != null && photos.size() > position) {
            path = photos.get(position).path;
        } else {
            path = null;
        }

        ImageLoader.getInstance().loadImage(holder.icon, path, new ClassCircleCallback(this));
        // The row position is stored on both views so click handling can tell which photo was
        // tapped after views are recycled.
        holder.toggle.setTag(position);
        holder.button.setTag(position);


        // A new listener is created on every bind, so the toggle always points at this cell's
        // current button.
        holder.toggle.setOnClickListener(new ToggleButtonClickListener(this, holder.button));

        // Checked state and button visibility are reset on every bind, because a recycled cell
        // still carries the previous photo's state.
        if (selected.contains(photos.get(position))) {
            holder.toggle.setChecked(true);
            holder.button.setVisibility(View.VISIBLE);
        } else {
            holder.toggle.setChecked(false);
            holder.button.setVisibility(View.GONE);
        }
        return convertView;
    }
}
