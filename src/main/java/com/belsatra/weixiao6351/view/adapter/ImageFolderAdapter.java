/*
 * Shows album folders as rows with a cover image, a name and a photo count. getView reuses rows
 * through a FolderViewHolder and asks ImageLoader to load the folder's first photo as the cover.
 * It also attaches a FolderClickListener that opens ChoosePhotosActivity for that folder. folders
 * and context are package-visible because FolderClickListener reads them, and both the constructor
 * and the listener cast context to Activity.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ImageLoader;
import com.belsatra.weixiao6351.controller.utils.album.AlbumFolder;

import java.util.List;

public final class ImageFolderAdapter extends BaseAdapter {

    final String tag = getClass().getSimpleName();
    List<AlbumFolder> folders;
    Context context;
    /**
     * Refers to the holder of the row bound most recently, since every getView call overwrites it.
     */
    FolderViewHolder holder = null;

    public ImageFolderAdapter(Context context, List<AlbumFolder> folders) {
        this.folders = folders;
        this.context = context;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    @Override
    public final int getCount() {
        // folders is read without a null check, so it must be non-null; an empty list gives zero
        // rows.
        return this.folders.size();

    }

    @Override
    public final Object getItem(int position) {
        // Returns the position number itself, not the AlbumFolder at that position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_image_folder, null);
            holder = new FolderViewHolder(this, (byte) 0);
            holder.backView = (ImageView) convertView.findViewById(R.id.file_back);
            holder.imageView = (ImageView) convertView.findViewById(R.id.file_image);
            holder.chooseView = (ImageView) convertView.findViewById(R.id.choose_back);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.countView = (TextView) convertView.findViewById(R.id.filenum);
            holder.imageView.setAdjustViewBounds(true);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }

        String path = null;
        if (folders.get(position).photoList != null) {
            // The cover is the first photo, so a non-null photoList must hold at least one photo.
            path = folders.get(position).photoList.get(0).path;
            holder.nameView.setText(folders.get(position).name);
            // Appending "" turns the count into a String before it reaches setText.
            holder.countView.setText(folders.get(position).count + "");
        }

        ImageLoader.getInstance().loadImage(holder.imageView, path, new FolderImageLoadListener(this));

        // A new listener is attached on every bind, so its position and indicator view match the
        // folder this row now shows.
        holder.imageView.setOnClickListener(new FolderClickListener(this, position, holder.chooseView));
        return convertView;
    }

}
